/*
 * Applies room events pushed by the server to the game through the GameHost, mostly via its room
 * controller; handle dispatches on the message command and returns null for every command.
 * parseRoomPlayer turns a server player vector into a SavedRecord and serves both the join and
 * next_step branches. sendNextStep and sendChat go the other way over GameGlobals.connection.
 * Invites are shown through InviteRunnable, which reaches back to this handler's game field.
 */
package com.nordedex.gamehdnew.xd.service;

import com.app.net.Message;
import com.app.net.RequestHandler;
import com.app.net.common.ProtocolException;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.model.SavedRecord;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.game.table.GameState;
import com.nordedex.gamehdnew.xd.assets.Direction;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import java.io.IOException;
import java.util.Vector;

public final class GameEventHandler implements RequestHandler {
    /**
     * Package-private so InviteRunnable, JoinConfirmListener and JoinRoomTask can reach the host
     * through this handler.
     */
    GameHost game;
    
    public GameEventHandler(GameHost game) {
        this.game = game;
    }
    
    /**
     * Reads by fixed positions: 1 id, 2 tag, 4 direction flag, 5 gold, 6 coins, 7 wins, 8 losses,
     * 9 phone, 10 avatar, 11 level; indices 0 and 3 are not read. Numbers are parsed from their
     * string form, so a missing or non-numeric entry throws, as does a vector shorter than 12.
     */
    public static SavedRecord parseRoomPlayer(Vector vector) {
        String playerId = String.valueOf(vector.get(1));
        String playerTag = String.valueOf(vector.get(2));
        long coins = Long.valueOf(String.valueOf(vector.get(6)));
        long wins = Long.valueOf(String.valueOf(vector.get(7)));
        long losses = Long.valueOf(String.valueOf(vector.get(8)));
        // Only the exact string "0" gives NEGATIVE; any other value, including "null" from a
        // missing entry, gives POSITIVE.
        Direction direction = String.valueOf(vector.get(4)).equals("0") ? Direction.NEGATIVE : Direction.POSITIVE;
        long gold = Long.valueOf(String.valueOf(vector.get(5)));
        int avatar = Integer.valueOf(String.valueOf(vector.get(10)));
        int level = Integer.parseInt(vector.get(11).toString());
        // Phone stays "0" when index 9 is null, and the catch also falls back to "0" if toString
        // throws.
        String phone = "0";
        if (vector.get(9) != null) {
            try {
                phone = vector.get(9).toString();
            } catch (Exception ex) {
                phone = "0";
            }
        }
        
        SavedRecord player = new SavedRecord(playerId, playerTag, coins, avatar, wins, losses, direction);
        // Only the level comes from the vector; the other two arguments are fixed at 0 and 1,
        // unlike LoginService, which reads them from indices 12 and 13.
        player.updateProgress(level, 0, 1);
        player.setGold(gold);
        player.setPhone(phone);
        return player;
    }
    
    public static void sendNextStep(GameState state) throws ProtocolException, IOException {
        if (GameGlobals.connection != null && GameGlobals.connection.isConnected()) {
            Message message = new Message();
            message.put("state", state.getLabel());
            GameGlobals.connection.request("xxx", "next_step", message);
        }
    }
    
    @Override
    public final Message handle(Message message) {
        String subject = message.getCommand();
        if (subject.equals("join_room")) {
            // The player is upserted first, then a notice is built from index 1 of the same vector
            // followed by the localized joined text.
            Vector playerInfo = message.getVector("player_info");
            game.getRoomController().upsertParticipant(parseRoomPlayer(playerInfo));
            game.showMessage(message.getVector("player_info").get(1) + " " + game.getStringResource(R.string.tbjoinroom), 4);
        } else if (subject.equals("leave_room")) {
            // When the local player is the one leaving, a reason-specific notice is shown (none
            // for a kick or unknown reason), then the round is stopped and the lobby shown;
            // otherwise a notice names the other player who left.
            if (game.getRoomController().getLocalParticipant().getName().equals(String.valueOf(message.getString("user_name")))) {
                if (message.getString("leave_reason").equals("reason_un_shake")) {
                    game.showMessage(game.getStringResource(R.string.notshake_vn), 5);
                } else if (message.getString("leave_reason").equals("reason_not_enought_money")) {
                    game.showMessage(game.getStringResource(R.string.notenoughmoney_vn), 5);
                } else if (message.getString("leave_reason").equals("reason_be_kick")) {
                    // NOOP
                }
                game.getRoomController().stopRound();
                game.getCamera().n();
                game.getSceneManager().showLobby("reason_not_enought_money");
            } else {
                // For another player, any reason other than un-shake or not-enough-money, a kick
                // included, gets the kick notice.
                if (message.getString("leave_reason").equals("reason_un_shake")) {
                    game.showMessage(new StringBuilder(String.valueOf(message.getString("user_name"))).append(" ").append(game.getStringResource(R.string.tb_notshake_vn)).toString(), 4);
                } else if (message.getString("leave_reason").equals("reason_not_enought_money")) {
                    game.showMessage(new StringBuilder(String.valueOf(message.getString("user_name"))).append(" ").append(game.getStringResource(R.string.tb_notenoughmoney_vn)).toString(), 4);
                } else {
                    game.showMessage(new StringBuilder(String.valueOf(message.getString("user_name"))).append(" ").append(game.getStringResource(R.string.tb_kick_vn)).toString(), 4);
                }
            }
            
            // Only while GameState.paused is set is the participant list changed: the leaver is
            // removed, and the new boss is looked up and passed to addParticipant, each through a
            // probe SavedRecord carrying only a name.
            if (GameState.paused) {
                String removePlayerName = message.getString("user_name");
                SavedRecord removePlayer = new SavedRecord();
                removePlayer.setName(removePlayerName);
                game.getRoomController().removeParticipant(removePlayer);
                String newLeader = String.valueOf(message.getString("new_boss_name"));
                SavedRecord targetPlayer = new SavedRecord();
                targetPlayer.setName(newLeader);
                SavedRecord newBoss = game.getRoomController().findParticipant(targetPlayer);
                game.getRoomController().addParticipant(newBoss);
            }
        } else if (subject.equals("next_step")) {
            // Optional fields apply only when present: result sets the active id, the payment
            // vector replaces the saved players, and vector_dice is copied into a String array.
            String reason = message.getString("reason_next_step");
            
            if (message.getString("result") != null) {
                game.getRoomController().setActiveId(Integer.valueOf(String.valueOf(message.getString("result"))));
            }
            
            if (message.getVector("vector_money_after_payment") != null) {
                game.getRoomController().setSavedPlayers(message.getVector("vector_money_after_payment"));
            }
            
            if (message.getVector("vector_dice") != null) {
                // String.valueOf turns a null die entry into "null"; an empty vector gives an
                // empty array.
                String[] diceValues = new String[message.getVector("vector_dice").size()];
                
                for (int i = 0; i < diceValues.length; i++) {
                    diceValues[i] = String.valueOf(message.getVector("vector_dice").get(i));
                }
                
                game.getRoomController().setDiceValues(diceValues);
            }
            
            // Only the next_step_join_room reason passes a countdown parsed from time_count_down;
            // every other reason passes -1. A missing reason_next_step throws NullPointerException
            // here.
            if (reason.equals("next_step_join_room")) {
                game.getRoomController().setState(GameState.fromLabel(message.getString("state")), Integer.valueOf(message.getString("time_count_down")));
            } else {
                game.getRoomController().setState(GameState.fromLabel(message.getString("state")), -1);
            }
            
            // When the new state is PLAYING, every vtPlayerList entry is parsed with
            // parseRoomPlayer and the whole list goes to updateScores.
            if (GameState.fromLabel(message.getString("state")) == GameState.PLAYING) {
                Vector updatedPlayers = new Vector();
                
                for (int i = 0; i < message.getVector("vtPlayerList").size(); i++) {
                    updatedPlayers.add(parseRoomPlayer((Vector) message.getVector("vtPlayerList").get(i)));
                }
                
                game.getRoomController().updateScores(updatedPlayers);
            }
            
            if (message.getString("type_gate") != null) {
                game.getRoomController().highlightPlayer(message.getString("type_gate"));
            }
        } else if (subject.equals("bet_money")) {
            // bet_money and buy_money carry the same four fields, but applyMove takes user_name
            // before type_gate while undoMove takes type_gate first.
            long betAmount = Long.valueOf(String.valueOf(message.getString("money")));
            String bettor = String.valueOf(message.getString("type_gate"));
            String card = message.getString("user_name");
            long totalMoney = Long.valueOf(message.getString("total_money"));
            game.getRoomController().applyMove(betAmount, bettor, card, totalMoney);
        } else if (subject.equals("buy_money")) {
            long buyAmount = Long.valueOf(String.valueOf(message.getString("money")));
            String purchaser = message.getString("user_name");
            String item = String.valueOf(message.getString("type_gate"));
            long balance = Long.valueOf(message.getString("total_money"));
            game.getRoomController().undoMove(buyAmount, item, purchaser, balance);
        } else if (subject.equals("invite_room")) {
            // runOnUiThread runs InviteRunnable on the Android UI thread, where dialogs have to be
            // created.
            game.getActivity().runOnUiThread(new InviteRunnable(this, message));
        } else if (subject.equals("chat_room")) {
            String sender = message.getString("user_name");
            String text = message.getString("content");
            game.getRoomController().showNotice(text, sender);
        }
        
        return null;
    }
    
    /**
     * Unlike the static senders this skips the connection check; any failure, a null connection
     * included, goes to game.onException instead of being thrown.
     */
    public final void sendChat(String content, String username) {
        Message message = new Message();
        message.put("content", content);
        message.put("user_name", username);
        
        try {
            GameGlobals.connection.request("xxx", "chat_room", message);
        } catch (Exception e) {
            game.onException(e);
        }
    }
}
