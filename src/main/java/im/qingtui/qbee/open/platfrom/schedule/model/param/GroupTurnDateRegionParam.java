/*
 * Holds a start and stop date string; the no-arguments constructor leaves both null.
 */
package im.qingtui.qbee.open.platfrom.schedule.model.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class GroupTurnDateRegionParam {
    private String gmtStart;

    private String gmtStop;
}
