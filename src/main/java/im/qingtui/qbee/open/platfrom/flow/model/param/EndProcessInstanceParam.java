/*
 * Lombok bean pairing an employee id with an instance id; the all-args constructor takes
 * employeeId first.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class EndProcessInstanceParam {

    /** 员工id **/
    private String employeeId;

    /** 流程实例id **/
    private String instanceId;
}
