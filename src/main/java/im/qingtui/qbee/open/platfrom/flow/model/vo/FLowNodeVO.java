/*
 * Lombok-generated bean pairing a node id with its name, in that constructor order.
 */
package im.qingtui.qbee.open.platfrom.flow.model.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FLowNodeVO {

    /** 节点id **/
    private String nodeId;

    /** 节点名称 **/
    private String nodeName;
}
