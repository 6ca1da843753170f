/*
 * Adds start and end times, held as Long values, to the base fields; equality and toString include
 * the inherited fields.
 */
package im.qingtui.qbee.open.platfrom.schedule.model.vo;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class WorkHolidayInfo extends BaseInfo {

    private Long gmtStart;

    private Long gmtEnd;
}
