/*
 * Pairs one work group with one work turn in a single value.
 */
package im.qingtui.qbee.open.platfrom.schedule.model.vo;

import lombok.Data;

@Data
public class WorkGroupTurnVO {

    private WorkGroupInfo group;
    private WorkTurnInfo turn;

}
