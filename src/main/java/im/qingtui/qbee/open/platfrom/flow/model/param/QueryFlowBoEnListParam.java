/*
 * Holds one module key for a query; Lombok generates accessors and constructors.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryFlowBoEnListParam {

    /**
     * 模块标识
     */
    private String defKey;

}
