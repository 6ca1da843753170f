/*
 * Checks that a refused secret surfaces as the service call's own exception. The test changes
 * StandInServer.appSecret, then expects WorkTurnService.getByTurnId to throw with the message the
 * server returns.
 */
package im.qingtui.qbee.open.platfrom.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import im.qingtui.qbee.open.platfrom.schedule.service.WorkTurnService;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInServer;

public class TokenTest {

    @BeforeClass
    public static void startStandIn() throws IOException {
        StandInServer.startOnce();
    }

    @Test
    public void refusedSecretFailsTheServiceCallWithTheStandInsMessage() {
        String secret = StandInServer.appSecret;
        StandInServer.appSecret = "another-secret";
        // The original value was saved first so that finally can put it back.
        try {
            assertEquals("invalid appId or secret", assertThrows(RuntimeException.class, () -> WorkTurnService.getByTurnId("turn-day")).getMessage());
        } finally {
            // Restored even when the assertion fails, so later tests see the original secret.
            StandInServer.appSecret = secret;
        }
    }
}
