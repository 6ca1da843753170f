/*
 * Lombok-generated bean carrying a single id string, extended by response types.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BaseId {

    /** id **/
    private String id;
}
