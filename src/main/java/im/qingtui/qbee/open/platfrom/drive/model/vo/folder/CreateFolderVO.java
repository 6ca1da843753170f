package im.qingtui.qbee.open.platfrom.drive.model.vo.folder;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseId;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 新建的文件夹: id
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class CreateFolderVO extends BaseId {
}
