package im.qingtui.qbee.open.platfrom.drive.model.vo.file;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 保存后的文件: id, 名称
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SaveFileVO extends BaseInfo {
}
