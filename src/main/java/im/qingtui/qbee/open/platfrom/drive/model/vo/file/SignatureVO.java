/*
 * Lombok bean holding a fileKey and an upload address; the all-args constructor order is fileKey,
 * then uploadUrl.
 */
package im.qingtui.qbee.open.platfrom.drive.model.vo.file;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SignatureVO {

    /** 文件key, 保存文件时使用 **/
    private String fileKey;

    /** 上传地址 **/
    private String uploadUrl;
}
