/*
 * Lombok-generated id-and-name pair that several response types extend.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BaseInfo {

    /** id **/
    private String id;

    /** 名称 **/
    private String name;
}
