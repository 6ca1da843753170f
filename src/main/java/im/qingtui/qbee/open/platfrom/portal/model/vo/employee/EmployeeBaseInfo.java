/*
 * Adds an organization id to BaseInfo's id and name; callSuper makes equals, hashCode and toString
 * cover the inherited fields as well.
 */
package im.qingtui.qbee.open.platfrom.portal.model.vo.employee;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;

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
public class EmployeeBaseInfo extends BaseInfo {

    /** 所属组织id **/
    private String orgId;
}
