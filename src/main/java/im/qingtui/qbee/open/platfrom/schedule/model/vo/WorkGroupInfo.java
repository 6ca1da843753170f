/*
 * Describes a work group on top of the shared base fields, with its creator, type, effective time,
 * code and lists of org, employee and turn ids; equality and toString include the inherited
 * fields.
 */
package im.qingtui.qbee.open.platfrom.schedule.model.vo;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class WorkGroupInfo extends BaseInfo {

    private String creatorId;

    private Integer type;

    private Long gmtEffect;

    private List<String> orgIdList;

    private List<String> employeeIdList;

    private List<String> specialEmployeeIdList;

    private List<String> turnIdList;

    private List<String> cycleTurnIdList;

    private List<String> workDayList;

    private String code;
}
