/*
 * Checks the browse feature in a world that start rebuilds before each test: Steve in Home, Alex
 * in Friends, Sam in the password group Secret, an empty persistent Lobby and an empty Old. The
 * tests press the group screen's browse button, click join-list rows by name, and then read the
 * client's group and the server's group map.
 */
package me.braveto.voicechatgroupbrowse;

import static de.maxhenkel.voicechat.net.ClientServerNetManager.server;
import static org.junit.jupiter.api.Assertions.*;
import static stubs.Example.*;

import de.maxhenkel.voicechat.gui.EnterPasswordScreen;
import de.maxhenkel.voicechat.gui.group.*;
import de.maxhenkel.voicechat.gui.widgets.ImageButton;
import de.maxhenkel.voicechat.voice.server.Group;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.*;

class GroupBrowseTest {
    @BeforeEach
    void startWorld() {
        start();
    }

    @Test
    void groupScreenHasBrowseButtonThatOpensJoinList() {
        ImageButton button = openGroupScreen();
        // The stand-in panel: guiLeft 116, guiTop 9, ySize 222.
        assertEquals(116 + 76, button.x);
        // That gives 204, which is 27 pixels above the panel's bottom edge at 9 + 222 = 231.
        assertEquals(9 + 222 - 27, button.y);
        assertEquals(Identifier.fromNamespaceAndPath("voicegroupswitch", "icons/browse_groups"), button.icon);
        assertEquals("message.voicegroupswitch.browse_groups", button.tooltip.message().key());
        button.onPress();
        assertInstanceOf(JoinGroupScreen.class, screen());
    }

    @Test
    void browseListHidesEmptyNonPersistentGroups() {
        // Old is left out because it is empty and not persistent. Lobby stays because it is
        // persistent, and Home stays because Steve is in it.
        assertEquals(List.of("Home", "Friends", "Secret", "Lobby"), names(browse()));
    }

    @Test
    void browseClickOnOccupiedGroupSwitchesAndOldGroupIsGone() {
        click(browse(), "Friends");
        assertEquals("Friends", clientGroup());
        // Joining Friends leaves Home empty, so once the join is accepted both Home and Old are
        // gone.
        assertEquals(List.of("Friends", "Secret", "Lobby"), serverGroups());
    }

    @Test
    void browseClickOnOwnEmptyOrEmptiedGroup() {
        click(browse(), "Home");
        // A click on the player's own group is expected to lead back to the group screen.
        assertInstanceOf(GroupScreen.class, screen());
        click(browse(), "Lobby");
        assertEquals("Lobby", clientGroup());
        JoinGroupList list = browse();
        server.leaveGroup(new ServerPlayer("Alex"));
        // Friends was emptied after this list was built, so the first click is expected to keep
        // the player in Lobby and only the second click to join.
        click(list, "Friends");
        assertEquals("Lobby", clientGroup());
        click(list, "Friends");
        assertEquals("Friends", clientGroup());
    }

    @Test
    void wrongPasswordKeepsOldGroupAndRightPasswordSwitches() {
        click(browse(), "Secret");
        EnterPasswordScreen prompt = (EnterPasswordScreen) screen();
        prompt.submit("wrong");
        assertEquals("Home", clientGroup());
        prompt.submit("1234");
        assertEquals("Secret", clientGroup());
    }

    @Test
    void serverRemovesEmptyGroupsOnlyAfterAcceptedJoin() {
        // In the map's insertion order, index 2 is Secret.
        Group secret = List.copyOf(server.groups.values()).get(2);
        server.joinGroup(secret, new ServerPlayer("Alex"), "wrong");
        assertEquals(5, serverGroups().size());
        server.joinGroup(secret, new ServerPlayer("Alex"), "1234");
        // Alex's accepted join empties Friends, so Friends and Old go. Home keeps Steve, and Lobby
        // is persistent.
        assertEquals(List.of("Home", "Secret", "Lobby"), serverGroups());
    }
}
