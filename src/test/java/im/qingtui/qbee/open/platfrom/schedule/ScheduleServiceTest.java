/*
 * Tests the schedule services, which look up employees, work groups, turns and holidays, against
 * StandInServer. Dates are passed as epoch-millisecond strings. Whether a group appears for a date
 * depends on its weekdays and the date it takes effect. Lookups by a list of ids drop unknown ids
 * and keep the requested order, while single lookups of an unknown id give null.
 */
package im.qingtui.qbee.open.platfrom.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import im.qingtui.qbee.open.platfrom.base.model.param.base.PageParam;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;
import im.qingtui.qbee.open.platfrom.schedule.model.param.EmployeeGroupOrgParam;
import im.qingtui.qbee.open.platfrom.schedule.model.param.GroupTurnDateRegionParam;
import im.qingtui.qbee.open.platfrom.schedule.model.vo.WorkGroupTurnListVO;
import im.qingtui.qbee.open.platfrom.schedule.model.vo.WorkGroupTurnVO;
import im.qingtui.qbee.open.platfrom.schedule.service.WorkEmployeeService;
import im.qingtui.qbee.open.platfrom.schedule.service.WorkGroupService;
import im.qingtui.qbee.open.platfrom.schedule.service.WorkTurnService;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInServer;

public class ScheduleServiceTest {

    /** Monday 2026-12-14 and Saturday 2026-12-19, 10:00 UTC; the groups are in effect from 2025 */
    private static final String MONDAY = "1797242400000";
    private static final String SATURDAY = "1797674400000";

    @BeforeClass
    public static void startStandIn() throws IOException {
        StandInServer.startOnce();
    }

    /**
     * Maps each element to the BaseInfo that holds its id and collects the ids in list order.
     * Callers pass an identity lambda when the elements are already BaseInfo, or a getter such as
     * getGroup when the id sits in a nested object.
     */
    private static <T> List<String> ids(List<T> list, Function<T, BaseInfo> info) {
        return list.stream().map(info).map(BaseInfo::getId).collect(Collectors.toList());
    }

    @Test
    public void employeeGroupTurnsComeFromTheirOwnOrTheirOrgsGroups() {
        // group and turn are joined with a space so one assertion checks both ids.
        WorkGroupTurnVO current = WorkEmployeeService.getCurrentGroupTurn("emp-ann");
        assertEquals("group-office turn-day", current.getGroup().getId() + " " + current.getTurn().getId());
        WorkGroupTurnListVO all = WorkEmployeeService.listCurrentGroupTurn("emp-bob");
        // emp-bob is expected in two groups, in this order, and the second carries turn-night.
        assertEquals(Arrays.asList("group-office", "group-weekend"), ids(all.getGroupTurnList(), WorkGroupTurnVO::getGroup));
        assertEquals("turn-night", all.getGroupTurnList().get(1).getTurn().getId());
        // orgList is expected to hold org-sales once, with no duplicates across the groups.
        assertEquals(Collections.singletonList("org-sales"), ids(all.getOrgList(), org -> org));
        // An unknown employee gives null, not an exception.
        assertNull(WorkEmployeeService.getCurrentGroupTurn("nobody"));
    }

    @Test
    public void employeesOfAGroupInAnOrg() {
        // Both filters apply, so only emp-cat of group-weekend who is also in org-ops is left.
        assertEquals(Collections.singletonList("emp-cat"),
            ids(WorkEmployeeService.listEmployeeByGroupIdAndOrgId(new EmployeeGroupOrgParam("group-weekend", "org-ops")), employee -> employee));
        // A null orgId is expected to drop the org filter, returning every group-office member in
        // order.
        assertEquals(Arrays.asList("emp-ann", "emp-bob"),
            ids(WorkEmployeeService.listEmployeeByGroupIdAndOrgId(new EmployeeGroupOrgParam("group-office", null)), employee -> employee));
    }

    @Test
    public void groupsByIdAndByPage() {
        assertEquals("Weekend", WorkGroupService.getByGroupId("group-weekend").getName());
        // The unknown id "nope" is dropped rather than giving a null entry, and the order follows
        // the requested ids.
        assertEquals(Arrays.asList("group-office", "group-weekend"), ids(WorkGroupService.listByGroupId(Arrays.asList("group-office", "nope", "group-weekend")), g -> g));
        // Of the two groups, PageParam(2, 1) is expected to give only the second.
        assertEquals(Collections.singletonList("group-weekend"), ids(WorkGroupService.page(new PageParam(2, 1)).getList(), g -> g));
    }

    @Test
    public void groupsWorkOnTheirWeekdaysOnceInEffect() {
        // On MONDAY only group-office works.
        assertEquals(Collections.singletonList("group-office"), ids(WorkGroupService.getGroupTurnByDate(MONDAY), WorkGroupTurnVO::getGroup));
        // An empty list, not null, is expected for a date on which no group works.
        assertEquals(Collections.emptyList(), WorkGroupService.getGroupTurnByDate("1734343200000"));
    }

    @Test
    public void rangeGivesEachGroupThatWorksOnADayInIt() {
        assertEquals(Arrays.asList("group-office", "group-weekend"),
            ids(WorkGroupService.listGroupTurnByDate(new GroupTurnDateRegionParam("1797588000000", SATURDAY)), WorkGroupTurnVO::getGroup));
    }

    @Test
    public void holidaysAndTurnsById() {
        // gmtStart comes back as epoch milliseconds in a Long.
        assertEquals(Long.valueOf(1767225600000L), WorkGroupService.getHolidayByHolidayId("holiday-new-year").getGmtStart());
        assertEquals("09:00", WorkTurnService.getByTurnId("turn-day").getStartTime());
        // The order follows the requested ids, not the stored order.
        assertEquals(Arrays.asList("turn-night", "turn-day"), ids(WorkTurnService.listByTurnId(Arrays.asList("turn-night", "turn-day")), t -> t));
        // A default PageParam is expected to cover both turns, so the total is 2.
        assertEquals(Long.valueOf(2), WorkTurnService.page(new PageParam()).getTotal());
    }

    @Test
    public void unknownIdGivesNull() {
        // An unknown turn id gives null, not an exception.
        assertNull(WorkTurnService.getByTurnId("nope"));
    }
}
