/*
 * Lombok bean for folder creation; the all-args constructor takes parentId first, then name.
 */
package im.qingtui.qbee.open.platfrom.drive.model.param.folder;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CreateFolderParam {

    /** 上级空间或文件夹id **/
    private String parentId;

    /** 文件夹名称 **/
    private String name;
}
