/*
 * Applies one fixed sequence of bitwise AND, OR, XOR and AND-NOT steps to the numbered word fields
 * of a CipherState and changes those fields in place. StateRound holds that state as its only
 * field and reaches it through transform. All values flow through the CipherState rather than
 * through the byte arrays. Many fields are first read for the value they hold on entry, then
 * overwritten as scratch space and read again. Which value a statement sees therefore depends on
 * where it sits, and moving a statement can change the result.
 */
package unnamed;

final class StateRound implements RoundFunction {
    /**
     * Only the constructor assigns this field. Two StateRound objects built over the same
     * CipherState therefore read and change the same words, and each call sees whatever the other
     * call left behind.
     */
    private CipherState state;

    /**
     * Keeps the reference it is given rather than a copy, so every transform call changes the
     * caller's CipherState directly. A null state is accepted here, but the first field access in
     * transform then throws NullPointerException.
     */
    StateRound(CipherState state) {
        this.state = state;
    }

    // Mixes the state words in place; the two buffers are not read or written.
    @Override
    public final void transform(final byte[] input, final byte[] output) {
		// The method has no loops and no branches, so every call runs the same steps. Its result
		// depends only on the word values present on entry. A second call starts from the words
		// the first call left, not from the original ones. The w118 computed here only feeds the
		// XOR into w149 in the next statement and is then overwritten at once.
		state.w118 = state.w29 & ~state.w45;
		state.w149 ^= state.w118;
		state.w118 = state.w53 | state.w45;
		state.w118 ^= state.w103;
		state.w88 = state.w45 ^ state.w29;
		state.w141 = state.w88 ^ state.w53;
		state.w77 = state.w88 & ~state.w53;
		state.w139 = state.w45 & state.w29;
		state.w140 = state.w139 & ~state.w53;
		// (w139 & ~w53) ^ w139 equals w139 & w53. For example, with w139 = 1100 and w53 = 1010,
		// w139 & ~w53 is 0100, and XOR with 1100 gives 1000.
		state.w140 ^= state.w139;
		state.w159 = state.w53 | state.w139;
		state.w159 ^= state.w103;
		state.w112 = state.w53 | state.w139;
		state.w104 = state.w29 & ~state.w139;
		state.w67 = state.w53 | state.w104;
		state.w67 ^= state.w103;
		// w164 and w129 both start from w139 & ~w53. They then differ only in the word XORed in
		// next: w45 for w164 and w29 for w129.
		state.w164 = state.w139 & ~state.w53;
		state.w164 ^= state.w45;
		state.w129 = state.w139 & ~state.w53;
		state.w129 ^= state.w29;
		// w82 and w72 combine their entry values with w34. At this point w34 is still its entry
		// value. It is replaced only much later by w34 ^= w96, and every read after that sees the
		// new word.
		state.w82 &= ~state.w34;
		state.w82 ^= state.w99;
		state.w72 |= state.w34;
		state.w72 ^= state.w100;
		state.w72 = state.w50 & ~state.w72;
		state.w72 ^= state.w82;
		// w7 is XOR-accumulated here, and many later masks read this updated value. Near the end
		// it is updated again by w7 ^= w150, and only the statement that follows that update sees
		// the second value.
		state.w7 ^= state.w72;
		state.w72 = state.w26 & state.w34;
		state.w72 ^= state.w2;
		// Each of these four statements XORs in the value the previous one just produced. So one
		// flipped bit in w72 flips the same bit in w133, w73, w85 and finally w25.
		state.w133 ^= state.w72;
		state.w73 ^= state.w133;
		state.w85 ^= state.w73;
		state.w25 ^= state.w85;
		state.w85 = state.w17 & ~state.w25;
		// w73 and w133 both get w25 | w17. w133 then becomes (w25 | w17) ^ w17, which is w25 &
		// ~w17. For example, with w25 = 1100 and w17 = 1010, 1110 ^ 1010 gives 0100.
		state.w73 = state.w25 | state.w17;
		state.w133 = state.w25 | state.w17;
		state.w133 ^= state.w17;
		state.w133 = state.w33 & ~state.w133;
		state.w133 &= ~state.w9;
		state.w106 |= state.w25;
		state.w117 &= ~state.w34;
		state.w117 ^= state.w155;
		state.w132 ^= state.w117;
		// w57 is updated here and read by most of the masks that follow. It changes once more near
		// the end through w57 ^= w72, and only the statements after that update see the later
		// value.
		state.w57 ^= state.w132;
		state.w132 = state.w57 & state.w41;
		state.w147 ^= state.w132;
		state.w147 |= state.w3;
		state.w147 ^= state.w57;
		// (w33 & w132) ^ w132 equals w132 & ~w33. For example, with w132 = 1100 and w33 = 1010,
		// 1000 ^ 1100 gives 0100.
		state.w117 = state.w33 & state.w132;
		state.w117 ^= state.w132;
		state.w102 ^= state.w117;
		state.w102 |= state.w25;
		state.w117 = state.w41 & ~state.w132;
		// w155 and w72 both get w33 & ~w117. w72 is then narrowed further by w3, while w155 keeps
		// this value until it is XORed with w66.
		state.w155 = state.w33 & ~state.w117;
		state.w72 = state.w33 & ~state.w117;
		state.w72 = state.w3 & ~state.w72;
		state.w82 = state.w117 ^ state.w33;
		state.w100 = state.w41 & ~state.w57;
		state.w100 &= state.w33;
		state.w99 = state.w3 & ~state.w100;
		state.w119 ^= state.w57;
		state.w74 = state.w119 | state.w3;
		state.w74 |= state.w25;
		state.w74 ^= state.w119;
		state.w74 |= state.w49;
		state.w119 = state.w33 & state.w57;
		state.w56 = state.w119 & ~state.w3;
		state.w124 = state.w57 & ~state.w41;
		state.w154 ^= state.w124;
		state.w124 = state.w3 & state.w154;
		state.w124 |= state.w25;
		state.w138 = state.w57 | state.w41;
		state.w66 ^= state.w138;
		state.w72 ^= state.w66;
		state.w102 ^= state.w72;
		state.w99 ^= state.w138;
		state.w99 &= ~state.w25;
		state.w72 = state.w3 & ~state.w57;
		state.w66 = state.w57 ^ state.w41;
		state.w81 = state.w33 & state.w66;
		state.w81 ^= state.w117;
		state.w81 = state.w3 & ~state.w81;
		state.w81 ^= state.w119;
		state.w81 &= ~state.w25;
		state.w81 ^= state.w56;
		state.w81 |= state.w49;
		state.w81 ^= state.w102;
		state.w105 ^= state.w81;
		state.w143 ^= state.w66;
		state.w143 ^= state.w3;
		state.w155 ^= state.w66;
		state.w155 &= ~state.w3;
		state.w155 ^= state.w82;
		state.w106 ^= state.w155;
		state.w155 = state.w3 & state.w66;
		state.w155 ^= state.w82;
		state.w99 ^= state.w155;
		state.w155 = state.w33 & state.w66;
		state.w155 ^= state.w132;
		state.w155 |= state.w3;
		state.w155 ^= state.w154;
		state.w124 ^= state.w155;
		state.w124 &= ~state.w49;
		state.w124 ^= state.w106;
		state.w0 ^= state.w124;
		state.w124 = state.w33 & ~state.w66;
		state.w124 ^= state.w138;
		state.w124 |= state.w3;
		state.w124 ^= state.w100;
		state.w124 &= ~state.w25;
		state.w124 ^= state.w143;
		state.w74 ^= state.w124;
		state.w14 ^= state.w74;
		state.w144 ^= state.w66;
		state.w72 ^= state.w144;
		state.w72 |= state.w25;
		state.w72 ^= state.w147;
		state.w72 |= state.w49;
		state.w72 ^= state.w99;
		state.w36 ^= state.w72;
		state.w72 = state.w6 | state.w36;
		state.w59 |= state.w130;
		state.w59 ^= state.w18;
		// This is the first update of w48. Its value drives the masks below and the later XOR into
		// w149. w48 is rebuilt from w78 and w69 further down, so only reads before that point see
		// this value.
		state.w48 ^= state.w59;
		state.w70 &= state.w48;
		state.w70 ^= state.w123;
		// Each of these steps keeps the bits of w48 that are clear in a word's entry value and
		// then XORs in another entry word. For example, with w48 = 1100 and w150 = 1010, w48 &
		// ~w150 is 0100 before w122 is XORed in.
		state.w150 = state.w48 & ~state.w150;
		state.w150 ^= state.w122;
		state.w150 &= ~state.w86;
		state.w131 = state.w48 & ~state.w131;
		state.w131 ^= state.w153;
		state.w93 = state.w48 & ~state.w93;
		state.w93 ^= state.w114;
		state.w93 |= state.w86;
		state.w93 ^= state.w70;
		// w37 is first touched here. Every read of w37 before its second update, w37 = w95 ^ w37,
		// sees this XORed value.
		state.w37 ^= state.w93;
		state.w93 = state.w37 | state.w103;
		state.w93 ^= state.w157;
		state.w93 = state.w7 & ~state.w93;
		state.w141 = state.w141 ^ state.w37;
		state.w157 = state.w37 & ~state.w146;
		state.w157 ^= state.w140;
		state.w70 = state.w157 & state.w7;
		state.w70 ^= state.w157;
		state.w70 = state.w61 & ~state.w70;
		// The w112 read on the right still holds w53 | w139 from the start of the method. The
		// result therefore equals w37 | w53 | w139.
		state.w112 = state.w37 | state.w112;
		state.w112 ^= state.w77;
		state.w112 = state.w7 & state.w112;
		state.w159 &= ~state.w37;
		state.w159 ^= state.w89;
		state.w159 = state.w7 & ~state.w159;
		state.w118 = state.w37 & ~state.w118;
		state.w118 ^= state.w146;
		state.w159 ^= state.w118;
		state.w158 &= ~state.w37;
		state.w158 ^= state.w53;
		state.w93 = state.w158 ^ state.w93;
		state.w93 = state.w61 & state.w93;
		state.w140 &= ~state.w37;
		state.w140 ^= state.w139;
		state.w140 = state.w7 & ~state.w140;
		state.w140 ^= state.w141;
		state.w93 = state.w140 ^ state.w93;
		// w2 changes here. The earlier w72 = w26 & w34 followed by w72 ^= w2 used the entry value
		// of w2, and all later reads use this new one.
		state.w2 ^= state.w93;
		// w93, w140 and w158 all receive the same w135 | w2. Each copy is then reshaped
		// differently further down, so the three must stay separate fields.
		state.w93 = state.w135 | state.w2;
		state.w140 = state.w135 | state.w2;
		state.w141 = state.w135 & ~state.w2;
		state.w158 = state.w135 | state.w2;
		// w135 ^ (w2 | w135) equals w2 & ~w135. For example, with w2 = 1100 and w135 = 1010, 1110
		// ^ 1010 gives 0100.
		state.w118 = state.w2 | state.w135;
		state.w118 = state.w135 ^ state.w118;
		state.w103 = state.w37 | state.w103;
		state.w103 ^= state.w149;
		state.w67 = state.w37 | state.w67;
		state.w67 ^= state.w146;
		state.w112 ^= state.w67;
		state.w67 = state.w21 & ~state.w37;
		state.w146 &= ~state.w37;
		state.w146 ^= state.w164;
		// w149 and w89 both take w21 & (w37 | w5) before w164 is narrowed. The narrowing (w37 |
		// w5) & ~w5 then leaves w37 & ~w5.
		state.w164 = state.w37 | state.w5;
		state.w149 = state.w21 & state.w164;
		state.w89 = state.w21 & state.w164;
		state.w164 &= ~state.w5;
		state.w149 ^= state.w164;
		state.w149 = state.w29 & ~state.w149;
		state.w164 = state.w21 & ~state.w37;
		state.w157 = state.w21 & state.w37;
		state.w114 = state.w5 & ~state.w37;
		state.w89 ^= state.w114;
		state.w101 ^= state.w89;
		state.w101 &= state.w84;
		state.w114 &= state.w21;
		state.w114 ^= state.w5;
		state.w89 = state.w37 & state.w5;
		state.w157 ^= state.w89;
		state.w157 = state.w29 & ~state.w157;
		state.w157 ^= state.w114;
		state.w153 = state.w21 & state.w89;
		state.w153 = state.w29 & ~state.w153;
		state.w153 ^= state.w120;
		state.w101 ^= state.w153;
		// The order here matters. w153 takes w101 | w121 while w101 still has its full value. If
		// the &= ran first, w153 would collapse to w121, because (w101 & w121) | w121 is just
		// w121.
		state.w153 = state.w101 | state.w121;
		state.w101 &= state.w121;
		state.w120 = state.w21 & ~state.w89;
		state.w120 = state.w29 & ~state.w120;
		state.w122 = state.w21 & ~state.w89;
		state.w122 ^= state.w37;
		state.w96 ^= state.w122;
		state.w96 = state.w84 & ~state.w96;
		state.w164 ^= state.w89;
		state.w122 = state.w29 & state.w164;
		state.w122 ^= state.w114;
		state.w122 = state.w84 & ~state.w122;
		state.w164 &= state.w29;
		state.w89 = state.w5 & ~state.w89;
		state.w67 ^= state.w89;
		state.w164 ^= state.w67;
		state.w164 = state.w84 & ~state.w164;
		state.w164 ^= state.w157;
		state.w89 = state.w21 & ~state.w89;
		state.w89 ^= state.w37;
		state.w149 ^= state.w89;
		state.w96 ^= state.w149;
		// This follows the same pattern as w153 and w101. w149 reads w96 | w121 before w96 is cut
		// down by &= w121.
		state.w149 = state.w96 | state.w121;
		state.w149 ^= state.w164;
		// The w48 read here is still the value from w48 ^= w59, not the later rebuilt w48.
		state.w149 = state.w149 ^ state.w48;
		state.w158 = state.w149 & ~state.w158;
		state.w96 &= state.w121;
		state.w96 ^= state.w164;
		// This is the only update of w34 in the method. Reads above used its entry value, and
		// reads below use this one.
		state.w34 ^= state.w96;
		state.w96 = state.w118 & ~state.w34;
		state.w120 ^= state.w89;
		state.w122 ^= state.w120;
		state.w101 ^= state.w122;
		state.w52 ^= state.w101;
		state.w153 ^= state.w122;
		state.w62 ^= state.w153;
		// (w62 & ~w0) ^ w0 equals w62 | w0, because the two parts share no bits. For example, with
		// w62 = 1100 and w0 = 1010, 0100 ^ 1010 gives 1110.
		state.w153 = state.w62 & ~state.w0;
		state.w153 ^= state.w0;
		state.w122 = state.w62 & state.w0;
		state.w88 = state.w37 | state.w88;
		state.w88 ^= state.w129;
		state.w88 = state.w7 & ~state.w88;
		state.w88 ^= state.w146;
		state.w70 ^= state.w88;
		state.w22 ^= state.w70;
		state.w98 = state.w37 | state.w98;
		state.w98 ^= state.w77;
		state.w98 = state.w7 & ~state.w98;
		state.w98 ^= state.w104;
		state.w98 = state.w61 & ~state.w98;
		state.w98 ^= state.w112;
		state.w4 ^= state.w98;
		// Given w98 = w4 & w20, w112 = w20 & ~w98 reduces to w20 & ~w4, the same value as w70.
		// Likewise (w20 | w4) & ~w20 gives w101 the same value as w104, which is w4 & ~w20.
		state.w98 = state.w4 & state.w20;
		state.w112 = state.w20 & ~state.w98;
		state.w104 = state.w4 & ~state.w20;
		state.w77 = state.w104 & ~state.w36;
		state.w70 = state.w20 & ~state.w4;
		state.w88 = state.w36 & state.w70;
		state.w146 = state.w4 ^ state.w20;
		state.w129 = state.w20 | state.w4;
		state.w101 = state.w129 & ~state.w20;
		state.w139 = state.w37 | state.w139;
		state.w139 ^= state.w113;
		state.w139 &= state.w7;
		state.w139 ^= state.w103;
		state.w139 &= state.w61;
		state.w139 ^= state.w159;
		state.w16 ^= state.w139;
		state.w107 = state.w48 & ~state.w107;
		state.w107 ^= state.w13;
		state.w107 = state.w86 | state.w107;
		state.w111 &= state.w48;
		state.w111 ^= state.w110;
		state.w150 ^= state.w111;
		state.w15 ^= state.w150;
		state.w150 = state.w15 ^ state.w39;
		state.w111 = state.w150 & state.w31;
		state.w111 ^= state.w151;
		state.w71 ^= state.w111;
		// w111 starts as w15 & ~w61. (w111 & ~w39) ^ w111 then gives w110 the value w111 & w39
		// before the mask by w31. w111 itself is widened to w39 | w111 only after w13 has used it.
		state.w111 = state.w15 & ~state.w61;
		state.w151 = state.w61 | state.w111;
		state.w151 &= ~state.w39;
		state.w110 = state.w111 & ~state.w39;
		state.w110 ^= state.w111;
		state.w110 &= state.w31;
		state.w13 = state.w111 ^ state.w39;
		state.w13 &= state.w31;
		state.w111 = state.w39 | state.w111;
		state.w139 = state.w15 ^ state.w61;
		state.w136 ^= state.w139;
		// w159 is computed twice as w15 & ~w39. The first copy is XORed into w68, and the
		// recomputed copy is then extended with w139, w31 and w151.
		state.w159 = state.w15 & ~state.w39;
		state.w68 ^= state.w159;
		state.w68 &= ~state.w23;
		state.w159 = state.w15 & ~state.w39;
		state.w159 ^= state.w139;
		state.w159 &= state.w31;
		state.w159 ^= state.w151;
		state.w159 |= state.w23;
		state.w151 = state.w15 | state.w61;
		state.w103 = state.w31 & ~state.w151;
		state.w103 ^= state.w150;
		state.w79 ^= state.w103;
		state.w151 = state.w39 | state.w151;
		state.w151 = state.w15 ^ state.w151;
		state.w103 = state.w61 & ~state.w15;
		// Given w103 = w61 & ~w15, w61 & ~w103 equals w61 & w15. For example, with w61 = 1100 and
		// w15 = 1010, w103 = 0100 and the result is 1000.
		state.w150 = state.w61 & ~state.w103;
		state.w150 |= state.w39;
		state.w150 ^= state.w103;
		state.w150 &= state.w31;
		state.w150 ^= state.w139;
		state.w160 ^= state.w150;
		state.w76 ^= state.w103;
		state.w76 &= ~state.w23;
		state.w76 ^= state.w110;
		state.w76 = state.w7 & ~state.w76;
		state.w76 ^= state.w79;
		state.w32 ^= state.w76;
		// These words derive from w32 and w16. w79 = w32 & ~(w32 & ~w16) equals w32 & w16, the
		// same as w150. w89 = (w16 & ~w32) | w32 equals w16 | w32, the same as w113. With w32 =
		// 1100 and w16 = 1010, w76 = 0100 and w79 = 1000.
		state.w76 = state.w32 & ~state.w16;
		state.w79 = state.w32 & ~state.w76;
		state.w110 = state.w0 | state.w32;
		state.w150 = state.w32 & state.w16;
		state.w139 = state.w150 & state.w0;
		state.w113 = state.w16 | state.w32;
		state.w120 = state.w16 & ~state.w32;
		state.w89 = state.w120 | state.w32;
		state.w164 = state.w16 ^ state.w32;
		state.w157 = state.w0 | state.w164;
		state.w103 = state.w39 | state.w103;
		state.w13 ^= state.w103;
		state.w142 ^= state.w13;
		state.w142 &= state.w7;
		state.w142 ^= state.w160;
		state.w50 ^= state.w142;
		state.w142 = state.w15 & state.w61;
		state.w111 = state.w142 ^ state.w111;
		state.w111 = state.w31 | state.w111;
		state.w111 ^= state.w128;
		state.w94 ^= state.w111;
		state.w94 &= state.w7;
		state.w94 ^= state.w71;
		state.w28 ^= state.w94;
		// w94 and w111 both begin as w28 | w6. w128 and w13 both begin as w6 & ~w28. Each copy is
		// then changed independently.
		state.w94 = state.w28 | state.w6;
		state.w94 = state.w36 & ~state.w94;
		state.w71 = state.w28 | state.w36;
		state.w111 = state.w28 | state.w6;
		state.w128 = state.w6 & ~state.w28;
		state.w160 = state.w128 & ~state.w36;
		state.w128 &= ~state.w36;
		state.w13 = state.w6 & ~state.w28;
		state.w142 &= ~state.w39;
		state.w103 = state.w142 & state.w31;
		state.w103 ^= state.w136;
		state.w68 ^= state.w103;
		state.w68 = state.w7 & ~state.w68;
		state.w142 = state.w31 & ~state.w142;
		state.w142 ^= state.w151;
		state.w159 ^= state.w142;
		state.w68 ^= state.w159;
		state.w54 ^= state.w68;
		state.w68 = state.w54 & ~state.w0;
		state.w115 = state.w48 & ~state.w115;
		state.w115 ^= state.w95;
		state.w107 = state.w115 ^ state.w107;
		state.w19 ^= state.w107;
		state.w107 = state.w3 & ~state.w19;
		state.w107 ^= state.w134;
		state.w107 &= ~state.w11;
		// w162 is ORed into its current value here rather than assigned, so the bits it held on
		// entry to this step carry into the result.
		state.w162 |= state.w19;
		state.w162 ^= state.w91;
		state.w162 ^= state.w11;
		state.w115 = state.w92 & ~state.w19;
		state.w115 ^= state.w116;
		state.w95 = state.w19 | state.w91;
		state.w95 ^= state.w3;
		state.w108 ^= state.w95;
		state.w95 = state.w35 & ~state.w19;
		state.w95 = state.w92 ^ state.w95;
		state.w95 &= state.w11;
		state.w159 = state.w19 | state.w35;
		state.w159 ^= state.w91;
		state.w159 = state.w11 | state.w159;
		state.w142 = state.w19 | state.w35;
		state.w151 = state.w116 ^ state.w19;
		state.w151 = state.w11 & ~state.w151;
		state.w151 = state.w142 ^ state.w151;
		state.w151 = state.w57 | state.w151;
		state.w142 = state.w3 & ~state.w19;
		state.w142 = state.w11 | state.w142;
		state.w103 = state.w134 & ~state.w19;
		// (w134 & ~w19) ^ w134 equals w134 & w19. w134 itself still holds its entry value here,
		// and it is only rewritten later by w134 &= ~w19.
		state.w103 ^= state.w134;
		state.w126 ^= state.w103;
		state.w126 = state.w57 | state.w126;
		state.w107 = state.w103 ^ state.w107;
		state.w107 = state.w57 | state.w107;
		state.w95 = state.w103 ^ state.w95;
		state.w95 &= ~state.w57;
		state.w95 ^= state.w19;
		state.w95 = state.w27 & ~state.w95;
		state.w161 ^= state.w103;
		state.w103 = state.w11 | state.w19;
		state.w151 ^= state.w103;
		state.w151 = state.w27 & ~state.w151;
		state.w103 = state.w116 & ~state.w19;
		state.w103 ^= state.w35;
		state.w103 &= state.w11;
		state.w103 ^= state.w35;
		state.w103 = state.w57 | state.w103;
		state.w136 = state.w19 | state.w91;
		// The earlier reads of w134, into w107 and w103, saw its entry value. Only the steps after
		// this statement see the value masked by ~w19 and XORed with w92.
		state.w134 &= ~state.w19;
		state.w134 ^= state.w92;
		state.w75 ^= state.w134;
		state.w75 &= ~state.w57;
		state.w75 ^= state.w162;
		state.w162 = state.w125 & ~state.w19;
		state.w162 ^= state.w3;
		state.w162 &= state.w11;
		state.w162 ^= state.w136;
		state.w126 ^= state.w162;
		state.w116 &= ~state.w19;
		state.w116 ^= state.w91;
		state.w91 = state.w11 & ~state.w116;
		state.w91 ^= state.w115;
		state.w103 ^= state.w91;
		state.w151 ^= state.w103;
		state.w42 ^= state.w151;
		state.w142 ^= state.w116;
		state.w107 ^= state.w142;
		state.w95 ^= state.w107;
		state.w38 ^= state.w95;
		state.w163 |= state.w19;
		state.w163 ^= state.w125;
		state.w159 ^= state.w163;
		state.w159 &= ~state.w57;
		state.w159 ^= state.w161;
		state.w159 = state.w27 & ~state.w159;
		state.w159 ^= state.w126;
		state.w24 ^= state.w159;
		// w159 becomes w2 | w24. That single value is then both XORed into w93 and extended with
		// w135 and w149.
		state.w159 = state.w2 | state.w24;
		state.w93 ^= state.w159;
		state.w158 ^= state.w93;
		state.w158 = state.w32 & ~state.w158;
		state.w159 = state.w135 | state.w159;
		state.w159 |= state.w149;
		state.w89 &= state.w24;
		state.w89 ^= state.w32;
		state.w126 = state.w135 | state.w24;
		state.w161 = state.w24 & state.w120;
		state.w125 = state.w2 ^ state.w24;
		state.w95 = state.w149 | state.w125;
		state.w107 = state.w125 & ~state.w135;
		state.w107 ^= state.w2;
		state.w142 = state.w125 ^ state.w135;
		state.w116 = state.w125 & ~state.w135;
		state.w151 = state.w24 & state.w32;
		state.w151 |= state.w0;
		state.w151 ^= state.w89;
		state.w89 = state.w2 & ~state.w24;
		state.w103 = state.w89 & ~state.w135;
		state.w103 &= ~state.w149;
		state.w159 ^= state.w89;
		state.w159 = state.w32 & ~state.w159;
		// (w2 & ~w24) | w24 equals w2 | w24. For example, with w2 = 1100 and w24 = 1010, 0100 |
		// 1010 gives 1110.
		state.w91 = state.w89 | state.w24;
		state.w115 = state.w91 ^ state.w135;
		state.w103 ^= state.w115;
		state.w89 &= ~state.w149;
		state.w89 ^= state.w93;
		state.w89 &= state.w32;
		state.w89 ^= state.w103;
		state.w103 = state.w24 & state.w2;
		state.w93 = state.w103 & ~state.w149;
		state.w93 ^= state.w107;
		state.w93 = state.w32 & ~state.w93;
		state.w115 = state.w103 & ~state.w135;
		// With w103 = w24 & w2, (w103 & ~w135) ^ w103 equals w24 & w2 & w135.
		state.w115 ^= state.w103;
		state.w95 ^= state.w115;
		state.w95 = state.w32 & ~state.w95;
		state.w115 &= ~state.w149;
		state.w115 ^= state.w126;
		state.w93 = state.w115 ^ state.w93;
		state.w103 = state.w149 | state.w103;
		state.w103 ^= state.w142;
		state.w159 = state.w103 ^ state.w159;
		state.w103 = state.w164 ^ state.w24;
		state.w142 = state.w24 & ~state.w120;
		state.w142 = state.w150 ^ state.w142;
		state.w115 = state.w24 & state.w150;
		state.w157 = state.w115 ^ state.w157;
		state.w115 = state.w24 & ~state.w135;
		state.w140 = state.w24 ^ state.w140;
		state.w126 = state.w149 & ~state.w140;
		state.w126 = state.w107 ^ state.w126;
		state.w95 = state.w126 ^ state.w95;
		state.w126 = state.w24 & ~state.w164;
		// (w24 & ~w164) ^ w164 equals w24 | w164, because the two parts share no bits.
		state.w126 ^= state.w164;
		state.w113 = state.w24 & ~state.w113;
		state.w113 ^= state.w120;
		state.w107 = state.w24 & ~state.w2;
		// Given w107 = w24 & ~w2, w24 & ~w107 equals w24 & w2. For example, with w24 = 1100 and w2
		// = 1010, w107 = 0100 and w162 = 1000.
		state.w162 = state.w24 & ~state.w107;
		state.w136 = state.w135 | state.w162;
		state.w136 ^= state.w125;
		state.w136 &= ~state.w149;
		state.w136 ^= state.w140;
		state.w158 ^= state.w136;
		state.w116 ^= state.w162;
		state.w115 ^= state.w162;
		state.w162 = state.w107 & ~state.w135;
		// (w107 & ~w135) ^ w107 equals w107 & w135, that is w24 & ~w2 & w135.
		state.w162 ^= state.w107;
		state.w136 = state.w32 & ~state.w162;
		state.w140 = state.w135 | state.w107;
		// (w135 | w107) ^ w107 equals w135 & ~w107.
		state.w140 ^= state.w107;
		state.w140 = state.w149 & ~state.w140;
		state.w140 ^= state.w125;
		state.w136 = state.w140 ^ state.w136;
		state.w140 = state.w149 | state.w107;
		state.w140 ^= state.w115;
		state.w140 = state.w32 & state.w140;
		state.w140 ^= state.w162;
		state.w107 = state.w135 | state.w107;
		state.w107 ^= state.w91;
		state.w107 = state.w149 | state.w107;
		state.w107 ^= state.w116;
		state.w107 ^= state.w32;
		state.w116 = state.w24 & ~state.w76;
		state.w116 ^= state.w79;
		state.w91 = state.w0 | state.w116;
		state.w91 ^= state.w113;
		state.w116 = state.w0 | state.w116;
		state.w116 ^= state.w76;
		state.w113 = state.w24 & ~state.w32;
		state.w113 ^= state.w120;
		state.w113 = state.w0 | state.w113;
		state.w113 ^= state.w142;
		state.w79 = state.w24 & ~state.w79;
		state.w79 ^= state.w164;
		state.w79 = state.w0 | state.w79;
		state.w79 ^= state.w161;
		state.w161 = state.w24 & ~state.w32;
		// (w24 & ~w32) ^ w32 equals w24 | w32. w164 then keeps those bits where w0 is clear and
		// XORs in w24.
		state.w161 ^= state.w32;
		state.w164 = state.w161 & ~state.w0;
		state.w164 ^= state.w24;
		state.w161 = state.w0 | state.w161;
		state.w76 = state.w24 & state.w76;
		state.w76 ^= state.w32;
		state.w161 ^= state.w76;
		state.w142 = state.w0 | state.w76;
		state.w142 ^= state.w103;
		state.w120 = state.w24 & ~state.w32;
		state.w120 = state.w0 | state.w120;
		state.w120 ^= state.w126;
		state.w150 = state.w24 & state.w150;
		state.w150 ^= state.w16;
		state.w150 = state.w0 & state.w150;
		state.w150 ^= state.w103;
		// w163 holds the value built from w19 and w125 just above, not its entry value. The
		// resulting w87 is XORed into w44, and most of the steps that follow derive from that
		// updated w44 and w6.
		state.w87 ^= state.w163;
		state.w87 = state.w57 | state.w87;
		state.w87 ^= state.w108;
		state.w87 = state.w87 & state.w27;
		state.w87 ^= state.w75;
		state.w44 ^= state.w87;
		state.w87 = state.w44 & ~state.w6;
		// w75 = w6 & ~w44. The (w75 & ~w28) ^ w75 that follows equals w75 & w28, so w108 ends as
		// w6 & ~w44 & w28 & ~w36.
		state.w75 = state.w6 & ~state.w44;
		state.w108 = state.w75 & ~state.w28;
		state.w108 ^= state.w75;
		state.w108 &= ~state.w36;
		state.w75 &= ~state.w28;
		state.w75 ^= state.w87;
		state.w163 = state.w75 & ~state.w36;
		state.w75 &= ~state.w36;
		state.w103 = state.w44 ^ state.w6;
		state.w126 = state.w103 & ~state.w28;
		state.w162 = state.w44 & state.w6;
		// w6 & ~(w44 & w6) equals w6 & ~w44. This matches the w75 computed a few steps earlier,
		// before w75 was changed.
		state.w115 = state.w6 & ~state.w162;
		state.w71 ^= state.w115;
		state.w125 = state.w28 | state.w115;
		state.w125 ^= state.w87;
		state.w125 ^= state.w36;
		state.w111 ^= state.w115;
		state.w134 = state.w111 & ~state.w36;
		state.w75 ^= state.w111;
		state.w13 ^= state.w162;
		state.w160 ^= state.w13;
		state.w92 = state.w162 & ~state.w28;
		state.w92 &= ~state.w36;
		state.w92 ^= state.w115;
		state.w115 = state.w28 | state.w162;
		state.w67 = state.w6 | state.w44;
		state.w114 = state.w67 & ~state.w28;
		state.w123 = state.w28 | state.w67;
		// (w28 | w67) ^ w67 equals w28 & ~w67, so w123 ends as (w28 & ~w67) ^ w36.
		state.w123 ^= state.w67;
		state.w123 ^= state.w36;
		state.w59 = state.w28 | state.w67;
		state.w59 ^= state.w87;
		state.w72 ^= state.w59;
		state.w59 = state.w67 & ~state.w28;
		state.w59 ^= state.w162;
		state.w59 &= ~state.w36;
		state.w87 = state.w67 & ~state.w6;
		state.w163 ^= state.w87;
		state.w126 ^= state.w87;
		state.w128 ^= state.w126;
		state.w126 = state.w36 & ~state.w126;
		state.w126 ^= state.w111;
		state.w111 = state.w28 | state.w87;
		state.w111 ^= state.w162;
		state.w134 ^= state.w111;
		state.w114 ^= state.w87;
		state.w114 = state.w36 | state.w114;
		state.w114 ^= state.w13;
		state.w67 = state.w28 | state.w67;
		state.w67 ^= state.w103;
		state.w59 ^= state.w67;
		// w78 and w69 are read here with the values they held on entry. Both are overwritten
		// shortly after, from w25 and w48, so this statement must stay ahead of those assignments.
		state.w48 = state.w78 & state.w48;
		state.w48 ^= state.w69;
		state.w86 = state.w48 | state.w86;
		state.w86 ^= state.w131;
		// w1 is updated here. w86 = w17 & w1 is taken first, so w131 = w17 & ~w86 reduces to w17 &
		// ~w1.
		state.w1 ^= state.w86;
		state.w86 = state.w17 & state.w1;
		state.w131 = state.w17 & ~state.w86;
		state.w131 = state.w25 | state.w131;
		state.w131 = state.w33 & state.w131;
		state.w73 ^= state.w86;
		state.w73 = state.w33 & ~state.w73;
		state.w133 ^= state.w73;
		state.w133 = state.w63 | state.w133;
		state.w73 = state.w86 & ~state.w25;
		state.w73 = state.w86 ^ state.w73;
		state.w86 = state.w33 & state.w73;
		state.w73 = state.w33 & ~state.w73;
		state.w48 = state.w1 ^ state.w17;
		state.w69 = state.w25 | state.w48;
		state.w78 = state.w25 | state.w48;
		// With w48 = w1 ^ w17, (w25 | w48) ^ w48 equals w25 & ~w48. The later (w48 & ~w25) ^ w48
		// likewise equals w48 & w25.
		state.w78 = state.w48 ^ state.w78;
		state.w78 = state.w33 & ~state.w78;
		state.w67 = state.w48 & ~state.w25;
		state.w67 = state.w48 ^ state.w67;
		state.w86 ^= state.w67;
		state.w131 = state.w67 ^ state.w131;
		state.w85 = state.w48 ^ state.w85;
		state.w78 = state.w85 ^ state.w78;
		state.w78 = state.w9 | state.w78;
		state.w78 = state.w131 ^ state.w78;
		state.w78 = state.w63 | state.w78;
		state.w131 = state.w33 & state.w85;
		state.w85 = state.w85 & ~state.w33;
		state.w48 = state.w25 | state.w48;
		state.w48 = state.w1 ^ state.w48;
		state.w67 = state.w1 & ~state.w17;
		state.w67 = state.w67 ^ state.w25;
		state.w85 = state.w67 ^ state.w85;
		state.w103 = state.w25 | state.w1;
		state.w103 = state.w33 & ~state.w103;
		state.w103 = state.w48 ^ state.w103;
		state.w103 = state.w103 & ~state.w9;
		state.w48 = state.w1 | state.w17;
		state.w13 = state.w33 & state.w48;
		state.w13 = state.w67 ^ state.w13;
		state.w103 = state.w13 ^ state.w103;
		state.w48 &= ~state.w17;
		state.w131 = state.w48 ^ state.w131;
		state.w131 = state.w9 | state.w131;
		state.w131 = state.w86 ^ state.w131;
		state.w131 = state.w63 & state.w131;
		// w65 and w97 hold their entry values here. The same holds for w80, w152 and w145 in the
		// three similar groups below, and all of them are overwritten later in the method. Each
		// group ORs the new w1 in or masks it out, then XORs the result into w60, w10, w8 and w58
		// respectively.
		state.w65 = state.w1 | state.w65;
		state.w65 = state.w97 ^ state.w65;
		state.w60 = state.w65 ^ state.w60;
		state.w65 = state.w38 | state.w60;
		state.w128 = state.w60 & ~state.w128;
		state.w128 = state.w75 ^ state.w128;
		state.w71 = state.w60 & state.w71;
		state.w71 = state.w108 ^ state.w71;
		state.w71 = state.w71 | state.w52;
		state.w108 = state.w60 & ~state.w22;
		state.w75 = state.w22 | state.w108;
		state.w94 = state.w60 & ~state.w94;
		state.w94 ^= state.w134;
		state.w115 = state.w60 & ~state.w115;
		state.w115 = state.w163 ^ state.w115;
		state.w115 = state.w52 | state.w115;
		state.w163 = state.w22 | state.w60;
		state.w92 = state.w60 & state.w92;
		state.w92 = state.w125 ^ state.w92;
		state.w71 = state.w92 ^ state.w71;
		state.w3 ^= state.w71;
		state.w59 = state.w60 & ~state.w59;
		state.w59 = state.w126 ^ state.w59;
		state.w115 = state.w59 ^ state.w115;
		state.w115 ^= state.w17;
		state.w59 = state.w60 & state.w22;
		state.w126 = state.w22 & ~state.w60;
		state.w71 = state.w38 & ~state.w126;
		state.w92 = state.w22 & ~state.w126;
		state.w72 = state.w60 & state.w72;
		state.w72 = state.w123 ^ state.w72;
		state.w72 = state.w52 | state.w72;
		state.w72 ^= state.w94;
		state.w23 ^= state.w72;
		state.w160 = state.w60 & state.w160;
		state.w160 ^= state.w114;
		state.w160 &= ~state.w52;
		state.w160 = state.w128 ^ state.w160;
		state.w5 ^= state.w160;
		state.w160 = state.w60 ^ state.w22;
		state.w127 = state.w1 | state.w127;
		state.w127 ^= state.w80;
		state.w10 ^= state.w127;
		state.w127 = state.w1 & ~state.w25;
		state.w127 ^= state.w17;
		state.w73 = state.w127 ^ state.w73;
		state.w127 = state.w25 | state.w1;
		// (w25 | w1) ^ w1 equals w25 & ~w1. For example, with w25 = 1100 and w1 = 1010, 1110 ^
		// 1010 gives 0100.
		state.w127 ^= state.w1;
		state.w80 = state.w33 & ~state.w127;
		state.w80 ^= state.w69;
		state.w80 = state.w9 | state.w80;
		state.w137 = state.w1 | state.w137;
		state.w137 ^= state.w152;
		state.w8 ^= state.w137;
		state.w151 = state.w8 & state.w151;
		state.w151 ^= state.w116;
		state.w151 = state.w62 & state.w151;
		state.w157 = state.w8 & state.w157;
		state.w157 ^= state.w79;
		state.w157 |= state.w62;
		state.w76 = state.w8 & state.w76;
		state.w76 = state.w139 ^ state.w76;
		state.w76 |= state.w62;
		state.w120 = state.w8 & state.w120;
		state.w120 ^= state.w91;
		state.w120 &= ~state.w62;
		state.w161 = state.w8 & state.w161;
		state.w161 ^= state.w113;
		state.w76 ^= state.w161;
		state.w41 ^= state.w76;
		state.w164 = state.w8 & ~state.w164;
		state.w164 ^= state.w142;
		state.w157 ^= state.w164;
		state.w27 ^= state.w157;
		// (w5 & ~w27) ^ w5 equals w5 & w27. For example, with w5 = 1100 and w27 = 1010, 0100 ^
		// 1100 gives 1000. The next three words hold w5 | w27, w5 ^ w27 and w5 & ~w27.
		state.w157 = state.w5 & ~state.w27;
		state.w157 ^= state.w5;
		state.w142 = state.w27 | state.w5;
		state.w76 = state.w5 ^ state.w27;
		state.w161 = state.w5 & ~state.w27;
		state.w151 ^= state.w164;
		state.w31 ^= state.w151;
		state.w110 = state.w8 & state.w110;
		state.w110 ^= state.w150;
		state.w120 ^= state.w110;
		state.w84 ^= state.w120;
		state.w120 = state.w5 | state.w84;
		state.w110 = state.w5 & ~state.w84;
		state.w64 &= ~state.w1;
		state.w64 ^= state.w145;
		state.w58 ^= state.w64;
		state.w64 = state.w42 & state.w58;
		state.w145 = state.w34 ^ state.w58;
		state.w150 = state.w42 & state.w145;
		state.w151 = state.w34 & ~state.w58;
		state.w164 = state.w58 | state.w151;
		state.w113 = state.w34 | state.w58;
		state.w91 = state.w58 & ~state.w34;
		// Given w91 = w58 & ~w34, w58 & ~w91 equals w58 & w34.
		state.w139 = state.w58 & ~state.w91;
		state.w79 = state.w50 & ~state.w91;
		state.w116 = state.w1 & ~state.w25;
		state.w137 = state.w116 & ~state.w33;
		state.w137 = state.w9 | state.w137;
		state.w137 = state.w85 ^ state.w137;
		state.w133 = state.w137 ^ state.w133;
		state.w40 ^= state.w133;
		state.w140 = state.w40 & ~state.w140;
		state.w140 = state.w136 ^ state.w140;
		state.w15 ^= state.w140;
		state.w140 = state.w15 & ~state.w23;
		state.w136 = state.w31 | state.w15;
		state.w133 = state.w15 & state.w23;
		state.w89 = state.w40 & ~state.w89;
		state.w89 = state.w158 ^ state.w89;
		state.w89 = state.w89 ^ state.w1;
		state.w158 = state.w89 & state.w115;
		state.w95 = state.w40 & ~state.w95;
		state.w95 = state.w107 ^ state.w95;
		state.w37 = state.w95 ^ state.w37;
		state.w95 = state.w37 & ~state.w5;
		state.w107 = state.w5 | state.w37;
		state.w93 = state.w40 & state.w93;
		state.w93 = state.w159 ^ state.w93;
		state.w19 ^= state.w93;
		state.w93 = state.w19 & ~state.w27;
		state.w159 = state.w27 | state.w19;
		state.w116 = state.w33 & state.w116;
		state.w116 = state.w127 ^ state.w116;
		state.w116 = state.w9 | state.w116;
		state.w116 ^= state.w73;
		state.w131 ^= state.w116;
		state.w26 ^= state.w131;
		state.w131 = state.w26 & ~state.w113;
		state.w131 = state.w42 & state.w131;
		state.w73 = state.w26 & ~state.w58;
		state.w73 = state.w42 | state.w73;
		state.w113 ^= state.w26;
		state.w131 = state.w113 ^ state.w131;
		state.w127 = state.w26 & state.w34;
		state.w127 = state.w58 ^ state.w127;
		state.w127 = state.w42 & state.w127;
		state.w137 = state.w26 & ~state.w91;
		state.w137 ^= state.w151;
		state.w85 = state.w42 & state.w137;
		state.w85 = state.w139 ^ state.w85;
		state.w152 = state.w26 & state.w164;
		state.w152 = state.w34 ^ state.w152;
		state.w64 = state.w152 ^ state.w64;
		state.w64 = state.w50 & state.w64;
		state.w152 = state.w135 | state.w26;
		state.w69 = state.w2 | state.w152;
		state.w152 = state.w2 | state.w152;
		state.w152 = state.w26 ^ state.w152;
		state.w128 = state.w26 & ~state.w34;
		state.w128 = state.w145 ^ state.w128;
		state.w114 = state.w42 & state.w128;
		state.w128 &= ~state.w42;
		state.w72 = state.w26 & ~state.w139;
		state.w72 = state.w58 ^ state.w72;
		state.w94 = state.w26 & state.w135;
		state.w123 = state.w94 & ~state.w34;
		state.w123 = state.w118 ^ state.w123;
		state.w123 &= ~state.w105;
		state.w125 = state.w94 & ~state.w2;
		state.w134 = state.w94 ^ state.w2;
		state.w134 |= state.w34;
		state.w134 = state.w94 ^ state.w134;
		state.w134 = state.w105 | state.w134;
		state.w97 = state.w26 & ~state.w91;
		// (w26 & ~w91) ^ w91 equals w26 | w91. Further down, (w26 & w91) ^ w91 gives w13 the value
		// w91 & ~w26.
		state.w97 = state.w91 ^ state.w97;
		state.w97 &= ~state.w42;
		state.w97 = state.w137 ^ state.w97;
		state.w79 = state.w97 ^ state.w79;
		state.w97 = state.w135 ^ state.w26;
		state.w69 = state.w97 ^ state.w69;
		state.w137 = state.w34 & state.w69;
		state.w137 = state.w105 | state.w137;
		state.w69 = state.w34 & ~state.w69;
		state.w86 = state.w2 | state.w97;
		state.w48 = state.w86 | state.w34;
		state.w48 = state.w152 ^ state.w48;
		state.w134 = state.w48 ^ state.w134;
		state.w134 = state.w10 & state.w134;
		state.w86 &= ~state.w34;
		state.w48 = state.w26 & ~state.w135;
		state.w96 = state.w48 ^ state.w96;
		state.w96 &= ~state.w105;
		state.w152 = state.w48 ^ state.w2;
		state.w48 = state.w26 & ~state.w48;
		state.w48 = state.w2 | state.w48;
		state.w48 = state.w94 ^ state.w48;
		state.w48 = state.w34 & ~state.w48;
		state.w48 = state.w97 ^ state.w48;
		state.w13 = state.w26 & state.w91;
		state.w13 = state.w91 ^ state.w13;
		state.w13 = state.w42 & ~state.w13;
		state.w13 = state.w113 ^ state.w13;
		state.w64 = state.w13 ^ state.w64;
		state.w13 = state.w26 & ~state.w34;
		state.w13 = state.w58 ^ state.w13;
		state.w128 = state.w13 ^ state.w128;
		state.w128 = state.w50 & ~state.w128;
		state.w113 = state.w42 & ~state.w13;
		state.w113 = state.w72 ^ state.w113;
		state.w113 = state.w50 & state.w113;
		state.w72 = state.w26 & ~state.w145;
		// (w26 & ~w145) ^ w145 equals w26 | w145. Here w145 is the w34 ^ w58 computed earlier.
		state.w72 = state.w145 ^ state.w72;
		state.w150 = state.w72 ^ state.w150;
		state.w150 = state.w50 & ~state.w150;
		state.w150 ^= state.w85;
		state.w150 = state.w4 | state.w150;
		state.w72 = state.w42 & ~state.w72;
		state.w85 = state.w26 & ~state.w151;
		state.w85 = state.w145 ^ state.w85;
		state.w85 = state.w42 | state.w85;
		state.w85 = state.w13 ^ state.w85;
		state.w113 = state.w85 ^ state.w113;
		state.w150 = state.w113 ^ state.w150;
		// This is the second update of w7. Only the next statement, w136 = w7 & w136, reads the
		// new value.
		state.w7 ^= state.w150;
		state.w136 = state.w7 & state.w136;
		state.w150 = state.w26 & ~state.w34;
		state.w150 = state.w139 ^ state.w150;
		state.w139 = state.w42 & ~state.w150;
		state.w139 = state.w150 ^ state.w139;
		state.w150 = state.w26 & state.w58;
		state.w150 = state.w145 ^ state.w150;
		state.w145 = state.w42 & state.w150;
		state.w145 = state.w34 ^ state.w145;
		state.w145 = state.w50 & state.w145;
		state.w145 = state.w127 ^ state.w145;
		state.w145 = state.w4 | state.w145;
		state.w73 = state.w150 ^ state.w73;
		state.w128 = state.w73 ^ state.w128;
		state.w145 ^= state.w128;
		state.w21 ^= state.w145;
		// w145 = w37 & ~w21, so w37 & ~w145 equals w37 & w21. For example, with w37 = 1100 and w21
		// = 1010, w145 = 0100 and w128 = 1000.
		state.w145 = state.w37 & ~state.w21;
		state.w128 = state.w37 & ~state.w145;
		state.w107 = state.w145 ^ state.w107;
		state.w107 = state.w107 & ~state.w84;
		state.w107 ^= state.w21;
		state.w73 = state.w5 | state.w145;
		state.w73 = state.w37 ^ state.w73;
		state.w73 |= state.w84;
		state.w150 = state.w5 | state.w145;
		state.w127 = state.w145 & ~state.w5;
		state.w113 = state.w21 & ~state.w37;
		state.w85 = state.w5 | state.w113;
		state.w13 = state.w5 | state.w113;
		state.w13 ^= state.w128;
		state.w128 = state.w37 | state.w113;
		state.w85 ^= state.w128;
		state.w85 |= state.w84;
		state.w128 &= ~state.w5;
		state.w128 ^= state.w21;
		state.w85 ^= state.w128;
		state.w113 &= ~state.w5;
		state.w113 ^= state.w145;
		state.w110 ^= state.w113;
		state.w113 = state.w37 | state.w21;
		state.w95 ^= state.w113;
		state.w113 = state.w84 & ~state.w95;
		state.w113 ^= state.w21;
		state.w73 ^= state.w95;
		state.w95 = state.w21 ^ state.w5;
		state.w145 = state.w95 | state.w84;
		state.w145 ^= state.w127;
		state.w95 |= state.w84;
		state.w95 ^= state.w13;
		state.w13 = state.w21 ^ state.w37;
		state.w150 ^= state.w13;
		state.w120 ^= state.w150;
		state.w150 = state.w26 & state.w164;
		state.w72 = state.w150 ^ state.w72;
		state.w72 = state.w50 & state.w72;
		state.w72 ^= state.w131;
		state.w72 &= ~state.w4;
		state.w72 ^= state.w79;
		state.w57 ^= state.w72;
		// After w57 is updated, w72 and w79 both hold w57 & ~w41, and w131, w150 and w128 all hold
		// w57 & w41.
		state.w72 = state.w57 & ~state.w41;
		state.w79 = state.w57 & ~state.w41;
		state.w131 = state.w57 & state.w41;
		state.w150 = state.w57 & state.w41;
		state.w13 = state.w57 & state.w3;
		state.w127 = state.w41 ^ state.w57;
		state.w127 = state.w3 & state.w127;
		state.w128 = state.w57 & state.w41;
		state.w164 = state.w26 & state.w164;
		state.w164 = state.w151 ^ state.w164;
		state.w114 = state.w164 ^ state.w114;
		state.w114 = state.w50 & ~state.w114;
		state.w114 = state.w139 ^ state.w114;
		state.w114 &= ~state.w4;
		state.w114 = state.w64 ^ state.w114;
		state.w47 ^= state.w114;
		state.w114 = state.w135 & ~state.w26;
		// (w135 & ~w26) | w26 equals w135 | w26. w64 then has the bits of w2 and then w34 removed.
		state.w64 = state.w114 | state.w26;
		state.w139 = state.w64 & ~state.w2;
		state.w139 = state.w135 ^ state.w139;
		state.w86 = state.w139 ^ state.w86;
		state.w137 = state.w86 ^ state.w137;
		state.w134 = state.w137 ^ state.w134;
		state.w134 ^= state.w25;
		state.w137 = state.w115 | state.w134;
		state.w86 = state.w134 & ~state.w115;
		state.w164 = state.w115 | state.w134;
		state.w151 = state.w134 & ~state.w115;
		state.w69 = state.w139 ^ state.w69;
		state.w64 &= ~state.w2;
		state.w64 &= ~state.w34;
		state.w64 = state.w125 ^ state.w64;
		state.w64 = state.w10 & ~state.w64;
		state.w141 = state.w114 ^ state.w141;
		state.w141 |= state.w34;
		state.w141 = state.w2 ^ state.w141;
		state.w141 = state.w105 | state.w141;
		state.w125 = state.w2 | state.w114;
		state.w125 = state.w135 ^ state.w125;
		state.w91 = state.w34 & state.w125;
		state.w91 = state.w152 ^ state.w91;
		state.w91 &= ~state.w105;
		state.w91 = state.w48 ^ state.w91;
		state.w125 &= ~state.w34;
		state.w125 = state.w97 ^ state.w125;
		state.w141 = state.w125 ^ state.w141;
		state.w125 = state.w114 & ~state.w2;
		// Given w114 = w135 & ~w26, (w114 & ~w2) ^ w114 equals w114 & w2.
		state.w125 = state.w114 ^ state.w125;
		state.w125 = state.w34 & state.w125;
		state.w125 = state.w118 ^ state.w125;
		state.w123 = state.w125 ^ state.w123;
		state.w123 = state.w10 & ~state.w123;
		state.w123 = state.w91 ^ state.w123;
		// w39 is the last word updated by XOR. w123 and w125 both get w39 & ~w31, and w118 and w48
		// both get w39 & w31. For example, with w39 = 1100 and w31 = 1010, these are 0100 and
		// 1000.
		state.w39 = state.w123 ^ state.w39;
		state.w123 = state.w39 & ~state.w31;
		state.w91 = state.w31 ^ state.w39;
		state.w125 = state.w39 & ~state.w31;
		state.w118 = state.w39 & state.w31;
		state.w48 = state.w39 & state.w31;
		// This is the final step. On return, every field keeps the last value assigned in this
		// sequence, including the scratch words.
		state.w67 = state.w2 | state.w114;
		state.w67 = state.w97 ^ state.w67;
    }
}
