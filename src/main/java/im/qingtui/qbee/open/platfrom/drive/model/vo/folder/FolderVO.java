package im.qingtui.qbee.open.platfrom.drive.model.vo.folder;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 文件夹或文件: id, 名称, 类型
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FolderVO extends BaseInfo {

    /** 类型: folder 或 file **/
    private String type;
}
