package standin;

import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Objects;

/**
 * Part of the stand-in for the remote open platform: the schedule endpoints, answered from the
 * seeded orgs, employees, turns, groups and holidays.
 */
final class ScheduleStandIn {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    static void register(StandInServer s) {
        String work = s.apiPath + "/op/schedule/work";
        s.route("GET", work + "/turn", p -> StandInServer.wrap(byIds(s, "turns", StandInServer.list(p, "idList"))));
        s.route("GET", work + "/turn/page", p -> StandInServer.page(s.collection("turns"), p));
        s.route("GET", work + "/group", p -> StandInServer.wrap(byIds(s, "groups", StandInServer.list(p, "idList"))));
        s.route("GET", work + "/group/page", p -> StandInServer.page(s.collection("groups"), p));
        s.route("GET", work + "/holiday", p -> StandInServer.wrap(byIds(s, "holidays", StandInServer.list(p, "idList"))));
        s.route("GET", work + "/group/turn/date", p -> StandInServer.wrap(s.collection("groups").stream().map(JSONObject.class::cast)
            .filter(group -> works(group, p.getLongValue("gmtDate"))).map(group -> groupTurn(s, group)).toList()));
        s.route("GET", work + "/group/turn/date/region", p -> StandInServer.wrap(s.collection("groups").stream().map(JSONObject.class::cast)
            .filter(group -> {
                for (long day = p.getLongValue("gmtStart"); day <= p.getLongValue("gmtStop"); day += DAY) {
                    if (works(group, day)) {
                        return true;
                    }
                }
                return false;
            }).map(group -> groupTurn(s, group)).toList()));
        s.route("GET", work + "/employee/group/turn", p ->
            groupsOf(s, p.getString("id")).stream().findFirst().map(group -> groupTurn(s, group)).orElse(null));
        s.route("GET", work + "/employee/group/turn/list", p -> {
            List<JSONObject> groups = groupsOf(s, p.getString("id"));
            List<String> orgIds = groups.stream().flatMap(group -> StandInServer.list(group, "orgIdList").stream()).distinct().toList();
            return new JSONObject().fluentPut("groupTurnList", groups.stream().map(group -> groupTurn(s, group)).toList())
                .fluentPut("orgList", byIds(s, "orgs", orgIds));
        });
        s.route("GET", work + "/employee/list", p -> {
            JSONObject group = s.find("groups", "id", p.getString("groupId"));
            return StandInServer.wrap(s.collection("employees").stream().map(JSONObject.class::cast)
                .filter(employee -> group != null && member(group, employee))
                .filter(employee -> p.getString("orgId") == null || p.getString("orgId").equals(employee.getString("orgId"))).toList());
        });
    }

    private static List<JSONObject> byIds(StandInServer s, String collection, List<String> ids) {
        return ids.stream().map(id -> s.find(collection, "id", id)).filter(Objects::nonNull).toList();
    }

    /** A group with its first turn. */
    private static JSONObject groupTurn(StandInServer s, JSONObject group) {
        List<String> turnIds = StandInServer.list(group, "turnIdList");
        return new JSONObject().fluentPut("group", group).fluentPut("turn", turnIds.isEmpty() ? null : s.find("turns", "id", turnIds.get(0)));
    }

    /** The groups that list the employee or the employee's org. */
    private static List<JSONObject> groupsOf(StandInServer s, String employeeId) {
        JSONObject employee = s.find("employees", "id", employeeId);
        return employee == null ? List.of()
            : s.collection("groups").stream().map(JSONObject.class::cast).filter(group -> member(group, employee)).toList();
    }

    private static boolean member(JSONObject group, JSONObject employee) {
        return StandInServer.list(group, "employeeIdList").contains(employee.getString("id"))
            || StandInServer.list(group, "orgIdList").contains(employee.getString("orgId"));
    }

    /** In effect on that day (epoch millis, UTC), and its weekday (1-7) is a work day. */
    private static boolean works(JSONObject group, long date) {
        int weekday = Instant.ofEpochMilli(date).atZone(ZoneOffset.UTC).getDayOfWeek().getValue();
        return group.getLongValue("gmtEffect") <= date && StandInServer.list(group, "workDayList").contains(String.valueOf(weekday));
    }
}
