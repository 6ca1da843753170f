package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 开放平台应答, code 为 0 表示成功
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BaseHttpVO {

    /** 状态码 **/
    private int code;

    /** 提示信息 **/
    private String message;

    /** 数据 **/
    private Object data;
}
