/*
 * Lombok-generated bean describing one attribute with its key, display name and type, each as a
 * string.
 */
package im.qingtui.qbee.open.platfrom.flow.model.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BoEntityAttrVO {

    /** 字段key **/
    private String attrKey;

    /** 字段名称 **/
    private String attrName;

    /** 字段类型 **/
    private String type;
}
