/*
 * Lombok bean whose all-args constructor order is employeeId, flowKey, subject, data. Because data
 * is a String, callers serialize their JSON before passing it.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class InitiationProcessParam {

    /** 发起人员工id **/
    private String employeeId;

    /** 流程key **/
    private String flowKey;

    /** 流程标题 **/
    private String subject;

    /** 业务数据, JSON 文本 **/
    private String data;
}
