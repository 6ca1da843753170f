/*
 * Adds an employee id to PageParam's paging fields; the all-args constructor takes only
 * employeeId, so pageNo and pageSize keep their defaults.
 */
package im.qingtui.qbee.open.platfrom.flow.model.param;

import im.qingtui.qbee.open.platfrom.base.model.param.base.PageParam;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class BaseFlowPageListParam extends PageParam {

    /** 员工id **/
    private String employeeId;
}
