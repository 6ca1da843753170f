/*
 * Paging fields shared by subclasses; they default to page 1 of size 10 unless the all-args
 * constructor or a setter overrides them.
 */
package im.qingtui.qbee.open.platfrom.base.model.param.base;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PageParam {

    /** 页码, 从1开始 **/
    private Integer pageNo = 1;

    /** 每页条数 **/
    private Integer pageSize = 10;
}
