package im.qingtui.qbee.open.platfrom.drive.model.vo.folder;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 空间: id, 名称
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SpaceVO extends BaseInfo {
}
