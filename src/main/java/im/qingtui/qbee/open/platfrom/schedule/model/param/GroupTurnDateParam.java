/*
 * Holds one date string, set through the generated all-arguments constructor.
 */
package im.qingtui.qbee.open.platfrom.schedule.model.param;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class GroupTurnDateParam {
    private String gmtDate;
}
