/*
 * Lombok-generated bean holding one keyword string, with no-arg and all-args constructors.
 */
package im.qingtui.qbee.open.platfrom.base.model.param.base;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BaseKeywordParam {

    /** 关键字 **/
    private String keyword;
}
