/*
 * Lombok-generated bean of six string fields describing one handling record on a flow instance,
 * with no-arg and all-args constructors.
 */
package im.qingtui.qbee.open.platfrom.flow.model.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FlowOpinionsVO {

    /** 流程实例id **/
    private String instanceId;

    /** 任务id **/
    private String taskId;

    /** 节点名称 **/
    private String nodeName;

    /** 办理人员工id **/
    private String employeeId;

    /** 动作名称 **/
    private String actionName;

    /** 审批意见 **/
    private String opinion;
}
