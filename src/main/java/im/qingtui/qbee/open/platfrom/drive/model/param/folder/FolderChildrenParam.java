/*
 * Lombok-generated bean holding the id of the folder whose children are listed.
 */
package im.qingtui.qbee.open.platfrom.drive.model.param.folder;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FolderChildrenParam {

    /** 文件夹id **/
    private String folderId;
}
