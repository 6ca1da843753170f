/*
 * Lombok bean wrapping a typed list, with a static helper that never returns null.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 列表应答 {"list": [...]}
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BaseList<T> {

    /** 列表 **/
    private List<T> list;

    /**
     * 取出列表, 没有时返回空列表
     */
    public static <T> List<T> getData(BaseList<T> data) {
        // Returns the stored list itself, not a copy; a fresh ArrayList is made only when data or
        // its list is null.
        return null == data || null == data.getList() ? new ArrayList<T>() : data.getList();
    }
}
