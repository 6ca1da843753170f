/*
 * Lombok bean pairing a target folder id with a file name; the all-args constructor takes folderId
 * first.
 */
package im.qingtui.qbee.open.platfrom.drive.model.param.file;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class UploadSignatureParam {

    /** 文件夹id **/
    private String folderId;

    /** 文件名 **/
    private String fileName;
}
