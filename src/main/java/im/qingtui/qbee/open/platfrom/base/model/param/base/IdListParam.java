/*
 * Lombok-generated bean holding a list of id strings under the field name idList.
 */
package im.qingtui.qbee.open.platfrom.base.model.param.base;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class IdListParam {

    /** id列表, 每个元素一个查询参数 **/
    private List<String> idList;
}
