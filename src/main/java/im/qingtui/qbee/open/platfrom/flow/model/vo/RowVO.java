/*
 * Lombok-generated bean of four strings for one task row; the all-args constructor follows field
 * order.
 */
package im.qingtui.qbee.open.platfrom.flow.model.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RowVO {

    /** 任务id **/
    private String taskId;

    /** 流程实例id **/
    private String instanceId;

    /** 流程标题 **/
    private String subject;

    /** 当前节点名称 **/
    private String nodeName;
}
