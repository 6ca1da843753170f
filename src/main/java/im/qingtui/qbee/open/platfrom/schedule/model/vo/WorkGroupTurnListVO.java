/*
 * Pairs a list of group-and-turn entries with a list of base-info records for orgs.
 */
package im.qingtui.qbee.open.platfrom.schedule.model.vo;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;

import java.util.List;

import lombok.Data;

@Data
public class WorkGroupTurnListVO {
    private List<WorkGroupTurnVO> groupTurnList;

    private List<BaseInfo> orgList;

}
