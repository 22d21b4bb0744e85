/*
 * Mob that, while a player is found, paces a ring around that player and sometimes opens a nearby
 * door, toggles a torch, plants a sign facing the player with a garbled message, or plays a sound
 * at the player. m_8119_ is the only caller of the action methods. Each tick it lowers the
 * per-action cooldowns, then lets one round of actions run only when the global behaviorCooldown
 * reaches zero, with a separate random roll for each action. Each action method also checks and
 * resets its own cooldown, so a passed roll can still do nothing. The entity calls m_146870_ after
 * 800 lifetime ticks, or when no player is found and f_19797_ exceeds 200.
 */
package com.elrerex.the.entity.invisStalker;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class InvisStalkerEntity extends PathfinderMob {

    /**
     * Global gap between action rounds, reset after each round to 60 plus a draw under 80, so 60
     * to 139 ticks.
     */
    private int behaviorCooldown = 0;
    /**
     * Grows on every tick past the f_46443_ check, even when no player is found.
     */
    private int lifetime = 0;

	// Action cooldowns
	private int torchCooldown = 0;
	/**
	 * Waits 200 to 399 ticks between signs, counted from the attempt rather than from a placement.
	 */
	private int signCooldown = 0;
	/**
	 * Limits door scans to one per 20 ticks.
	 */
	private int doorCheckCooldown = 0;

	// Sign messages pool
	private static final String[] SIGN_MESSAGES = {
		"hi",
		"follow me",
		"why",
		"behind you",
		"don't turn around",
		"i see you",
		"not safe",
		"help me",
		"come here",
		"you shouldn't be here"
	};

    public InvisStalkerEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_6842_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The 64.0 set here is the same range that m_8119_ uses to look up a player.
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22277_, 64.0);
    }

    @Override
    protected void m_8099_() {
        // FloatGoal at priority 0 is preferred over OpenDoorGoal at priority 1.
        this.f_21345_.m_25352_(0, new FloatGoal(this));

        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, false));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // All state changes below happen only when f_46443_ is false.
        if (m_9236_().f_46443_) return;

        lifetime++;

		// Decrement cooldowns every tick
		if (torchCooldown > 0) torchCooldown--;
		// These counters run down before the player and global-cooldown checks, so they expire
		// even while behaviorCooldown holds actions back.
		if (signCooldown > 0) signCooldown--;
		if (doorCheckCooldown > 0) doorCheckCooldown--;

        Player player = m_9236_().m_45930_(this, 64.0);

        // With no player found, the entity only waits, and it ends once f_19797_ passes 200.
        if (player == null) {
            if (this.f_19797_ > 200) this.m_146870_();
            return;
        }

        // lifespan
        if (lifetime > 800) {
            this.m_146870_();
            return;
        }

        var random = m_9236_().m_213780_();

        // cooldown global
        if (behaviorCooldown > 0) {
            // Each round is followed by that many quiet ticks; for example, a reset to 100 gives
            // 100 ticks without any action.
            behaviorCooldown--;
            return;
        }

        // reset cooldown aléatoire
        behaviorCooldown = 60 + random.m_188503_(80);

        // 1. MOUVEMENT (toujours présent)
        moveAroundPlayer(player);

        // 2. INTERACTION AVEC PORTE
        if (random.m_188503_(4) == 0) {
            // Each roll is independent (1 in 4, 5, 6 and 7 for door, torch, sign and sound), so a
            // round can trigger several actions or none.
            interactWithDoor(player);
        }

        // 3. MODIFIER TORCHE
        if (random.m_188503_(5) == 0) {
            modifyTorch();
        }

        // 5. SIGNE MESSAGE
        if (random.m_188503_(6) == 0) {
            writeSignMessage(player);
        }

        // 6. SON DE PEUR
        if (random.m_188503_(7) == 0) {
            playScareSound(player);
        }
    }

    /**
     * Normalizes both vectors; a dot product above 0.95 means the entity lies within about 18
     * degrees of the player's view direction, and m_142582_ must also pass.
     */
    private boolean isPlayerLookingAt(Player player) {
        Vec3 look = player.m_20154_().m_82541_();
        Vec3 toEntity = this.m_20182_().m_82546_(player.m_20182_()).m_82541_();

        double dot = look.m_82526_(toEntity);

        return dot > 0.95 && player.m_142582_(this);
    }

    /**
     * Turns a horizontal direction into a standing-sign rotation out of 16 steps, a quarter turn
     * being 4; UP and DOWN fall to 0.
     */
    private int rotationFromDirection(Direction dir) {
        return switch (dir) {
            case NORTH -> 8;
            case SOUTH -> 0;
            case WEST -> 4;
            case EAST -> 12;
            default -> 0;
        };
    }

	private void writeSignMessage(Player player) {

	if (signCooldown > 0) return;
		// Set before searching, so the wait applies even when all six tries fail.
		signCooldown = 200 + f_19796_.m_188503_(200); // 10 to 20 sec

		BlockPos center = this.m_20183_();

		RandomSource random = m_9236_().m_213780_();

		for (int i = 0; i < 6; i++) {

			// Each axis offset is a draw under 6 minus 3, giving -3 to 2, so the sampled square is
			// not centred on the entity.
			BlockPos pos = center.m_7918_(
					random.m_188503_(6) - 3,
					0,
					random.m_188503_(6) - 3
			);

			BlockPos ground = pos;
			// Steps down while m_60795_ holds, stopping at the first other block or at m_141937_.
			while (ground.m_123342_() > m_9236_().m_141937_() &&
					m_9236_().m_8055_(ground).m_60795_()) {
				ground = ground.m_7495_();
			}

			// The sign goes one block above where the descent stopped, and the try is skipped
			// unless that spot passes m_60795_ and the block below passes m_280296_.
			BlockPos placePos = ground.m_7494_();

			if (!m_9236_().m_8055_(placePos).m_60795_()) continue;
			if (!m_9236_().m_8055_(ground).m_280296_()) continue;

			// Takes the direction closest to the horizontal offset toward the player; for example,
			// a player 5 blocks east gives EAST and rotation 12.
			Direction facing = Direction.m_122366_(
					player.m_20185_() - placePos.m_123341_(),
					0.0,
					player.m_20189_() - placePos.m_123343_()
			);

			// place standing sign
			m_9236_().m_7731_(
					placePos,
					Blocks.f_50095_.m_49966_()
							.m_61124_(StandingSignBlock.f_56987_, rotationFromDirection(facing)),
					3
			);

			// write message (always new)
			if (m_9236_().m_7702_(placePos) instanceof SignBlockEntity sign) {

				// Picks one of the ten messages uniformly, then corrupts it, so the same message
				// can come out differently each time.
				String message = SIGN_MESSAGES[random.m_188503_(SIGN_MESSAGES.length)];

				SignText text =
						sign.m_277142_().m_276913_(0, Component.m_237113_(corrupt(message)));

				sign.m_276956_(text, true);
			}

			// Stops after the first usable spot, so a call places at most one sign.
			return;
		}
	}

    private void moveAroundPlayer(Player player) {

        var random = m_9236_().m_213780_();

        // The target lies at a whole-number radius of 4 to 7 and a uniform angle, kept at the
        // player's height.
        double radius = 4 + random.m_188503_(4); // entre 4 et 7 blocks
        double angle = random.m_188500_() * Math.PI * 2;

        double x = player.m_20185_() + Math.cos(angle) * radius;
        double z = player.m_20189_() + Math.sin(angle) * radius;

        double y = player.m_20186_(); // reste à hauteur joueur

        this.m_21573_().m_26519_(x, y, z, 1.0);
    }

    private void interactWithDoor(Player player) {

        if (doorCheckCooldown > 0) return;
        // Set even when no door is found, so every scan is followed by 20 ticks of waiting.
        doorCheckCooldown = 20;

        BlockPos center = this.m_20183_();

        // Scans the 3x4x3 box from one block below to two above the entity, and the first
        // DoorBlock found ends the scan.
        for (BlockPos pos : BlockPos.m_121940_(
                center.m_7918_(-1, -1, -1),
                center.m_7918_(1, 2, 1)
        )) {

            BlockState state = m_9236_().m_8055_(pos);

            if (state.m_60734_() instanceof DoorBlock) {

                boolean open = state.m_61143_(DoorBlock.f_52727_);

                // A door that is already open is left as it is.
                if (!open) {
                    m_9236_().m_7731_(pos, state.m_61124_(DoorBlock.f_52727_, true), 3);
                }

                return;
            }
        }
    }

    private void modifyTorch() {

        if (torchCooldown > 0) return;
        // As with signs, the cooldown is set before the search succeeds.
        torchCooldown = 120 + f_19796_.m_188503_(120); // 6 to 12 sec

        BlockPos center = this.m_20183_();
        RandomSource random = m_9236_().m_213780_();

        for (int i = 0; i < 6; i++) {

            // Samples up to six spots: x and z from -2 to 2, y from -1 to 1.
            BlockPos pos = center.m_7918_(
                    random.m_188503_(5) - 2,
                    random.m_188503_(3) - 1,
                    random.m_188503_(5) - 2
            );

            BlockState state = m_9236_().m_8055_(pos);

            // déjà torche → supprimer
            if (state.m_60713_(Blocks.f_50081_) || state.m_60713_(Blocks.f_50082_)) {
                // The first torch hit is removed and the method stops, so one call never both
                // removes and places.
                m_9236_().m_46961_(pos, false);
                return;
            }

            // sinon → placer torche si possible
            if (state.m_60795_() && m_9236_().m_8055_(pos.m_7495_()).m_280296_()) {
                // Only f_50081_ is ever placed, while both torch kinds can be removed.
                m_9236_().m_7731_(pos, Blocks.f_50081_.m_49966_(), 3);
                return;
            }
        }
    }

    private void playScareSound(Player player) {

        RandomSource random = m_9236_().m_213780_();

        // Only a type of 0 plays a sound, so together with the 1 in 7 roll in m_8119_ a sound
        // comes about once in 21 rounds.
        int type = random.m_188503_(3);

        switch (type) {

            // Uses the player's block position, so the sound comes from where the player stands
            // rather than from the entity.
            case 0 -> {
                // son joué à la position du joueur
                m_9236_().m_5594_(
                        null,
                        player.m_20183_(),
                        SoundEvents.f_12320_,
                        this.m_5720_(),
                        1.0f,
                        0.8f
                );
            }

        }
    }

	private String corrupt(String text) {
		// Before each character there is a 0.3 chance of inserting one code point from 0x0300 to
		// 0x034F, which are combining diacritical marks that attach to the preceding character;
		// for example, "hi" may gain a mark before the 'i' and show it on the 'h'.
		StringBuilder out = new StringBuilder();

		for (char c : text.toCharArray()) {

			// corruption subtile aléatoire
			if (this.f_19796_.m_188501_() < 0.3f) {
				// caractères unicode "bruit"
				out.append((char)(0x0300 + f_19796_.m_188503_(0x50)));
			}

			out.append(c);
		}

		return out.toString();
	}

    /**
     * m_6037_ delegates here, so the entity uses this GroundPathNavigation with m_26477_ and
     * m_148214_ both set to true.
     */
    protected GroundPathNavigation createNavigation(Level level) {

        GroundPathNavigation nav =
                new GroundPathNavigation(this, level);

        // autoriser l'ouverture des portes
        nav.m_26477_(true);
        nav.m_148214_(true);

        return nav;
    }

    protected PathNavigation m_6037_(Level level) {
        return this.createNavigation(level);
    }
}
