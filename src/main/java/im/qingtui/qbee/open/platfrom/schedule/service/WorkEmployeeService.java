/*
 * Wraps the schedule endpoints that concern one employee, or employees filtered by group and org,
 * as static calls. Each method calls TokenUtils.getToken, sends a parameter object through
 * HttpClientRequestUtils.getRequest and converts the returned BaseHttpVO to a typed result. No
 * state is held between calls, so the methods can be called in any order.
 */
package im.qingtui.qbee.open.platfrom.schedule.service;

import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.common.utils.HttpClientRequestUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.TokenUtils;
import im.qingtui.qbee.open.platfrom.base.model.param.base.IdParam;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseList;
import im.qingtui.qbee.open.platfrom.portal.model.vo.employee.EmployeeBaseInfo;
import im.qingtui.qbee.open.platfrom.schedule.model.constant.UrlConstant;
import im.qingtui.qbee.open.platfrom.schedule.model.param.EmployeeGroupOrgParam;
import im.qingtui.qbee.open.platfrom.schedule.model.vo.WorkGroupTurnListVO;
import im.qingtui.qbee.open.platfrom.schedule.model.vo.WorkGroupTurnVO;

import java.util.List;

/**
 * @description 用户排班接口服务
 */
public class WorkEmployeeService {

    /**
     * The employee id is wrapped in an IdParam, and the response body is converted into a single
     * WorkGroupTurnVO.
     */
    public static WorkGroupTurnVO getCurrentGroupTurn(String employeeId) {
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.EMPLOYEE_GROUP_TURN_URL,
            TokenUtils.getToken(), new IdParam(employeeId));
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<WorkGroupTurnVO>() {
        });
    }

    /**
     * Sends the same request shape as getCurrentGroupTurn to the list URL, but decodes the body as
     * one WorkGroupTurnListVO object rather than a Java list.
     */
    public static WorkGroupTurnListVO listCurrentGroupTurn(String employeeId) {
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.EMPLOYEE_GROUP_TURN_LIST_URL,
            TokenUtils.getToken(), new IdParam(employeeId));
        return HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<WorkGroupTurnListVO>() {
        });
    }

    /**
     * The caller-built param is sent unchanged. The body is read as a BaseList of
     * EmployeeBaseInfo, which convertToList unwraps into a plain list.
     */
    public static List<EmployeeBaseInfo> listEmployeeByGroupIdAndOrgId(EmployeeGroupOrgParam param) {
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstant.EMPLOYEE_List_URL, TokenUtils.getToken(),
            param);
        return HttpClientRequestUtils.convertToList(baseHttpVO, new TypeReference<BaseList<EmployeeBaseInfo>>() {
        });
    }
}
