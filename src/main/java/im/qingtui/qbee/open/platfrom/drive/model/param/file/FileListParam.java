/*
 * Adds a folder id to PageParam's paging fields; the all-args constructor takes only folderId, so
 * pageNo and pageSize keep their defaults.
 */
package im.qingtui.qbee.open.platfrom.drive.model.param.file;

import im.qingtui.qbee.open.platfrom.base.model.param.base.PageParam;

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
public class FileListParam extends PageParam {

    /** 文件夹id **/
    private String folderId;
}
