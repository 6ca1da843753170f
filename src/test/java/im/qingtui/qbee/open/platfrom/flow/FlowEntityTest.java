/*
 * Tests the FlowService calls for process-bound business entities, their attributes and data rows,
 * and for flow file upload and download, against the StandInServer started before the first test
 * of the class. Data rows come from starting processes and are then read back in two ways: by
 * paging from a dataId cursor, and by explicit (dataId, procInstId) pairs. Both reads must return
 * equal maps. The file test writes a small temp file, uploads it, downloads it by the returned id,
 * and compares the name and the bytes.
 */
package im.qingtui.qbee.open.platfrom.flow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import im.qingtui.qbee.open.platfrom.flow.model.param.FlowFileDownloadParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.FlowFileUploadParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.FlowInstanceInfoParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.InitiationProcessParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.ProcInstReParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.QueryBoEnAttrListParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.QueryEntityDataParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.QueryFlowBoEnListParam;
import im.qingtui.qbee.open.platfrom.flow.model.param.QueryProcInstDataParam;
import im.qingtui.qbee.open.platfrom.flow.model.vo.BoEntityAttrVO;
import im.qingtui.qbee.open.platfrom.flow.model.vo.FlowFileVO;
import im.qingtui.qbee.open.platfrom.flow.service.FlowService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInServer;

public class FlowEntityTest {

    /**
     * Every test below reads answers from StandInServer, so it is started before the first test of
     * the class runs.
     */
    @BeforeClass
    public static void startStandIn() throws IOException {
        StandInServer.startOnce();
    }

    @Test
    public void boundEntitiesAndTheirAttrs() {
        // get(0) throws if no entity comes back, which fails the test before the id is compared.
        assertEquals("entity-leave", FlowService.listProcessBindBoEntity(new QueryFlowBoEnListParam("leave")).get(0).getEntityId());
        List<BoEntityAttrVO> attrs = FlowService.listProcessBindBoEntityAttr(new QueryBoEnAttrListParam("leave", "entity-leave"));
        // Attribute keys are compared as an ordered list, so a reordering fails the test just as a
        // missing key would.
        assertEquals(Arrays.asList("days", "reason"), attrs.stream().map(BoEntityAttrVO::getAttrKey).collect(Collectors.toList()));
    }

    @Test
    public void instanceRowsComeBackByPageAndByInstance() {
        // Starts two leave instances, with days 4 and 5 sent as JSON numbers. Each returned
        // instance id is then mapped to its procInstId through listInstanceInfo, because the data
        // rows carry procInstId and not the instance id. Index 0 is the days=4 instance.
        List<String> procInstIds = Arrays.asList("4", "5").stream()
            .map(days -> FlowService.initiationProcess(new InitiationProcessParam("emp-ann", "leave", "Rows", "{\"days\": " + days + "}")))
            .map(instanceId -> FlowService.listInstanceInfo(new FlowInstanceInfoParam("emp-ann", Arrays.asList(instanceId))).get(0).getProcInstId())
            .collect(Collectors.toList());
        // A cursor of "0" and a size of 100 are meant to return every row of the entity. The list
        // can hold rows of other leave instances, so the row is picked by procInstId and not by
        // position.
        List<HashMap> all = FlowService.listProcessBindBoEntityAttrData(new QueryEntityDataParam("leave", "entity-leave", "0", 100));
        HashMap first = all.stream().filter(row -> procInstIds.get(0).equals(row.get("procInstId"))).findFirst().get();
        // days was sent as a number, so it is expected back as the Integer 4, not the string "4".
        assertEquals(4, first.get("days"));
        // The first row's dataId becomes the cursor with size 1, so the single row expected is the
        // next one, which must belong to the second instance. This holds only if no other leave
        // row was made between the two starts.
        QueryEntityDataParam next = new QueryEntityDataParam("leave", "entity-leave", (String) first.get("dataId"), 1);
        HashMap second = FlowService.listProcessBindBoEntityAttrData(next).get(0);
        assertEquals(Arrays.asList(procInstIds.get(1), 5), Arrays.asList(second.get("procInstId"), second.get("days")));
        QueryProcInstDataParam byInstance = new QueryProcInstDataParam("entity-leave", Arrays.asList(
            new ProcInstReParam((String) first.get("dataId"), procInstIds.get(0)), new ProcInstReParam((String) second.get("dataId"), procInstIds.get(1))));
        // The lookup by pairs must give maps equal to the paged ones, in this order.
        assertEquals(Arrays.asList(first, second), FlowService.listProcessBindBoEntityAttrData(byInstance));
    }

    @Test
    public void uploadedFileComesBackByteForByte() throws Exception {
        // The non-ASCII prefix exercises file-name handling on upload and download. createTempFile
        // adds random characters, so the expected name is read from file.getName().
        File file = File.createTempFile("报销单", ".bin");
        file.deleteOnExit();
        // The bytes include 0, CR LF (13, 10), -1 and values up to 127, so the array comparison
        // fails if the content goes through any text decoding or line-ending conversion.
        byte[] bytes = {0, 1, 13, 10, -1, 45, 45, 127};
        Files.write(file.toPath(), bytes);
        // The download uses the id that the upload returned.
        FlowFileVO download = FlowService.flowFileDownload(new FlowFileDownloadParam(FlowService.flowFileUpload(new FlowFileUploadParam(file))));
        assertEquals(file.getName(), download.getFileName());
        assertArrayEquals(bytes, download.getInputStream().readAllBytes());
    }

    @Test
    public void unknownFileIdThrows() {
        // assertThrows returns the thrown exception, so its message can be compared exactly. Any
        // RuntimeException subclass passes the type check.
        assertEquals("unknown fileId: nope",
            assertThrows(RuntimeException.class, () -> FlowService.flowFileDownload(new FlowFileDownloadParam("nope"))).getMessage());
    }
}
