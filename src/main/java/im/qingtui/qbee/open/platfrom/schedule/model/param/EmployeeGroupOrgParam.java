/*
 * Lombok bean pairing a group id with an organization id, in that constructor order.
 */
package im.qingtui.qbee.open.platfrom.schedule.model.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class EmployeeGroupOrgParam {

    /** 分组id **/
    private String groupId;

    /** 组织id **/
    private String orgId;
}
