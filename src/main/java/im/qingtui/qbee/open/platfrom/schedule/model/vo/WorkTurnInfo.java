/*
 * Adds start and end times, both held as strings, to BaseInfo's id and name. callSuper makes
 * equals, hashCode and toString include the inherited fields, and the all-args constructor sets
 * only the two times.
 */
package im.qingtui.qbee.open.platfrom.schedule.model.vo;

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
public class WorkTurnInfo extends BaseInfo {

    /** 上班时间 **/
    private String startTime;

    /** 下班时间 **/
    private String endTime;
}
