/*
 * Lombok-generated bean pairing an entity id with its name, in that constructor order.
 */
package im.qingtui.qbee.open.platfrom.flow.model.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BoEntityReVO {

    /** 实体id **/
    private String entityId;

    /** 实体名称 **/
    private String entityName;
}
