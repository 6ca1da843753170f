/*
 * Lombok bean pairing a defKey with an entityId, in that constructor order.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryBoEnAttrListParam {

    /** 模块标识 **/
    private String defKey;

    /** 实体id **/
    private String entityId;
}
