/*
 * Static state shared by the client mixins. The browse flag is set by the group screen's toolbar
 * button and cleared by the join list when a join is clicked. The password fallback holds the
 * group to report after a wrong password. The consume methods read and clear in one call, so each
 * value is acted on once.
 */
package me.braveto.voicechatgroupbrowse.client;

import java.util.UUID;

/**
 * Memory-only state for one client group-browser action.
 */
public final class GroupSwitchState {
    private static boolean browseSwitchPending;
    private static UUID passwordFallbackGroup;

    private GroupSwitchState() {
    }

    public static void beginBrowseSwitch() {
        browseSwitchPending = true;
    }

    public static boolean isBrowseSwitchPending() {
        return browseSwitchPending;
    }

    /**
     * Returns true at most once per beginBrowseSwitch call; later calls return false until the
     * flag is set again.
     */
    public static boolean consumeBrowseSwitch() {
        if (!browseSwitchPending) {
            return false;
        }

        browseSwitchPending = false;
        return true;
    }

    public static void setPasswordFallbackGroup(UUID groupId) {
        passwordFallbackGroup = groupId;
    }

    /**
     * Returns null when nothing is stored or it was already consumed.
     */
    public static UUID consumePasswordFallbackGroup() {
        UUID groupId = passwordFallbackGroup;
        passwordFallbackGroup = null;
        return groupId;
    }

    public static void clearPasswordFallbackGroup() {
        passwordFallbackGroup = null;
    }
}
