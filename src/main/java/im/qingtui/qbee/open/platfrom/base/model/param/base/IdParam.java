/*
 * Lombok-generated bean with a single id string plus no-arg and all-args constructors.
 */
package im.qingtui.qbee.open.platfrom.base.model.param.base;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class IdParam {

    /** id **/
    private String id;
}
