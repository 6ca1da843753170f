/*
 * Lombok-generated bean holding a single download url string.
 */
package im.qingtui.qbee.open.platfrom.drive.model.vo.file;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FileDownloadVO {

    /** 下载地址 **/
    private String url;
}
