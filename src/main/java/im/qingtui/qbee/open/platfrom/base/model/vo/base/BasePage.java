package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页应答 {"list": [...], "total": n}
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BasePage<T> {

    /** 当前页列表 **/
    private List<T> list;

    /** 总条数 **/
    private Long total;
}
