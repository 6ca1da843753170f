/*
 * Lombok bean pairing a flow id with a node id, in that constructor order.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class GetFlowNodeFormUrlParam {

    /** 流程id **/
    private String flowId;

    /** 节点id **/
    private String nodeId;
}
