/*
 * Evaluates a fixed Boolean network over word-valued fields of a shared CipherState. transform
 * runs a straight-line sequence of AND, AND-NOT, OR and XOR assignments with no branches or loops,
 * and each one writes a single field back into the same object. The constructor stores the state
 * reference, and each transform call reads and rewrites that object in place. Results from one
 * call therefore become inputs to the next and are visible to any other holder of the object. The
 * same fields serve as inputs, temporaries and outputs, so statement order carries the meaning:
 * moving an assignment changes which value a later one reads.
 */
package unnamed;

final class BitsliceRound implements RoundFunction {
    /**
     * Held by reference, and transform writes this object's fields directly, so callers sharing
     * the object see the updated fields after each call.
     */
    private CipherState state;

    /**
     * Stores the state that transform will read and overwrite. A null argument is stored as given
     * and fails with a NullPointerException only when transform first dereferences it.
     */
    BitsliceRound(CipherState cipherState) {
        this.state = cipherState;
    }

    // One bitsliced round over the shared state words; the arrays are not read here.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Builds a value in x67 over four steps, each mixing in one more field. Because x67 is
        // assigned from its own prior value, its old contents feed the first step and are lost
        // afterwards.
        state.x67 = state.x67 & ~state.x34;
        state.x67 = state.x139 ^ state.x67;
        state.x67 = state.x105 | state.x67;
        state.x67 = state.x69 ^ state.x67;
        // Folds the fresh x67 into x64, then the new x64 into x45. These XOR-into-self assignments
        // keep the field's prior contents combined with the new value instead of replacing them.
        state.x64 = state.x67 ^ state.x64;
        state.x45 = state.x64 ^ state.x45;
        // x114 follows the same OR, XOR, OR, XOR shape. Its result is XORed into x96, masked by
        // x10, mixed with x141 and finally XORed into x43.
        state.x114 = state.x2 | state.x114;
        state.x114 = state.x94 ^ state.x114;
        state.x114 = state.x114 | state.x34;
        state.x114 = state.x152 ^ state.x114;
        state.x96 = state.x114 ^ state.x96;
        state.x96 = state.x10 & state.x96;
        state.x96 = state.x141 ^ state.x96;
        state.x43 = state.x96 ^ state.x43;
        // x78 first absorbs x116, then x30 absorbs that new x78, and only after that is x78 reused
        // for x30 & x0. Swapping any of these steps would feed a different x78 into x30.
        state.x78 = state.x116 ^ state.x78;
        state.x30 = state.x78 ^ state.x30;
        state.x78 = state.x30 & state.x0;
        // x116, x96, x141, x114 and x152 are overwritten here as temporaries derived from x62,
        // x54, x0 and the fresh x78. Each of their previous values was already consumed in the
        // chains above.
        state.x116 = state.x62 & ~state.x78;
        // x96 and x141 both start from the product x62 & x78. x141 is then narrowed by ~x54, while
        // x96 keeps the raw product until it is XORed with x18 further down.
        state.x96 = state.x62 & state.x78;
        state.x141 = state.x62 & state.x78;
        state.x141 = state.x54 & ~state.x141;
        state.x114 = state.x54 & state.x78;
        state.x152 = state.x0 & ~state.x78;
        // x62 & ~x152 is evaluated four times, into x94, x64, x67 and finally x152 itself. The
        // last one must stay after the others, because overwriting x152 earlier would change what
        // they read.
        state.x94 = state.x62 & ~state.x152;
        state.x64 = state.x62 & ~state.x152;
        state.x64 = state.x30 ^ state.x64;
        state.x67 = state.x62 & ~state.x152;
        state.x67 = state.x78 ^ state.x67;
        state.x67 = state.x67 | state.x54;
        state.x152 = state.x62 & ~state.x152;
        // x69 and x139 mix x30 with x160, x163, x108 and x59, gated by x38 and x6. x69's first
        // value is consumed into x139 before x69 is reassigned.
        state.x69 = state.x30 | state.x160;
        state.x69 = state.x163 ^ state.x69;
        state.x69 = state.x69 ^ state.x38;
        state.x139 = state.x108 & ~state.x30;
        state.x139 = state.x139 & state.x38;
        state.x139 = state.x163 ^ state.x139;
        // AND-NOT by x6 clears x139's bits wherever x6 is set. For such a bit, the XOR that
        // follows just copies x69's bit.
        state.x139 = state.x139 & ~state.x6;
        state.x139 = state.x69 ^ state.x139;
        state.x69 = state.x160 & ~state.x30;
        state.x69 = state.x59 ^ state.x69;
        state.x69 = state.x69 & state.x38;
        // x97 = x30 | x0 is a short-lived temporary. It is redefined twice more below, so each
        // reader sees the most recent definition above it.
        state.x97 = state.x30 | state.x0;
        state.x87 = state.x62 & ~state.x97;
        state.x87 = state.x97 ^ state.x87;
        state.x87 = state.x54 & ~state.x87;
        state.x111 = state.x62 & state.x97;
        state.x111 = state.x30 ^ state.x111;
        // At this point x114 still holds x54 & x78. x111 is consumed into it before x111 itself is
        // narrowed by x54.
        state.x114 = state.x111 ^ state.x114;
        state.x114 = state.x38 | state.x114;
        state.x111 = state.x54 & state.x111;
        state.x162 = state.x97 | state.x54;
        // x116 adds x97 onto its earlier x62 & ~x78 value. x97 is then replaced by that sum XOR
        // x54.
        state.x116 = state.x97 ^ state.x116;
        state.x97 = state.x116 ^ state.x54;
        // x18 = x30 & ~x0 is shared by several branches. x152, x130, x96 and x116 each combine it
        // before x18 itself is rebuilt.
        state.x18 = state.x30 & ~state.x0;
        state.x152 = state.x18 ^ state.x152;
        state.x152 = state.x152 & ~state.x54;
        state.x152 = state.x153 ^ state.x152;
        state.x130 = state.x18 ^ state.x62;
        state.x111 = state.x130 ^ state.x111;
        state.x130 = state.x18 & ~state.x54;
        state.x130 = state.x116 ^ state.x130;
        state.x130 = state.x38 | state.x130;
        state.x96 = state.x18 ^ state.x96;
        state.x116 = state.x62 & state.x18;
        state.x116 = state.x78 ^ state.x116;
        state.x116 = state.x54 & ~state.x116;
        state.x116 = state.x96 ^ state.x116;
        state.x116 = state.x116 & ~state.x38;
        state.x116 = state.x97 ^ state.x116;
        state.x18 = state.x62 & state.x18;
        // x97 is redefined as x30 ^ x0 and immediately folded into x18, so from here x18 carries a
        // mixture that later feeds x67.
        state.x97 = state.x30 ^ state.x0;
        state.x18 = state.x97 ^ state.x18;
        state.x67 = state.x18 ^ state.x67;
        state.x67 = state.x67 & ~state.x38;
        state.x96 = state.x62 & state.x97;
        state.x96 = state.x78 ^ state.x96;
        state.x99 = state.x62 & ~state.x97;
        state.x99 = state.x78 ^ state.x99;
        // Builds a candidate t in x78 from x60, x30 and x38, then selects per bit between t and
        // x30 using x6.
        state.x78 = state.x60 & ~state.x30;
        state.x78 = state.x60 ^ state.x78;
        state.x78 = state.x78 & state.x38;
        // XOR with x30, masking by ~x6, then XOR with x30 again acts as a per-bit multiplexer.
        // Where x6 is 1 the mask zeroes the middle term and the result is x30's bit. Where x6 is 0
        // the two x30 terms cancel and t's bit remains. Example with x30=1, t=0: x6=1 gives 1, and
        // x6=0 gives 0.
        state.x78 = state.x30 ^ state.x78;
        state.x78 = state.x78 & ~state.x6;
        state.x78 = state.x30 ^ state.x78;
        // The selected value is inverted and gated by x14, so only bits where x14 is set can
        // survive into x78.
        state.x78 = state.x14 & ~state.x78;
        // x147 = x0 & ~x30 is the mirror of x18 (x30 & ~x0). Together the two cover x97 = x30 ^
        // x0: for x30=1, x0=0 the result is x18=1, x147=0, x97=1.
        state.x147 = state.x0 & ~state.x30;
        state.x144 = state.x62 & state.x147;
        state.x66 = state.x54 & ~state.x144;
        state.x66 = state.x64 ^ state.x66;
        state.x66 = state.x38 | state.x66;
        state.x66 = state.x111 ^ state.x66;
        state.x144 = state.x54 & state.x144;
        state.x144 = state.x99 ^ state.x144;
        // x62 & x147 is recomputed more than once because the field holding it, x144 or x99, is
        // overwritten by its downstream use in between.
        state.x99 = state.x62 & state.x147;
        state.x99 = state.x97 ^ state.x99;
        state.x141 = state.x99 ^ state.x141;
        state.x141 = state.x38 | state.x141;
        state.x99 = state.x62 & state.x147;
        state.x99 = state.x147 ^ state.x99;
        state.x99 = state.x54 & state.x99;
        state.x99 = state.x18 ^ state.x99;
        state.x130 = state.x99 ^ state.x130;
        // x46 gates the combined x99 and x130 term before x66 is mixed in. The result is XORed
        // into x121, whose new value immediately feeds x161, x76 and x130.
        state.x130 = state.x46 & state.x130;
        state.x130 = state.x66 ^ state.x130;
        state.x121 = state.x130 ^ state.x121;
        // These three read the updated x121, so they must stay after the XOR that produces it. x76
        // is cleared wherever x121 is set.
        state.x161 = state.x121 | state.x161;
        state.x76 = state.x76 & ~state.x121;
        state.x130 = state.x121 | state.x157;
        // x66 can be reused because its previous value went into x130 just before. This second
        // chain ends XORed into x9.
        state.x66 = state.x54 & state.x147;
        state.x66 = state.x153 ^ state.x66;
        state.x66 = state.x66 & ~state.x38;
        state.x66 = state.x144 ^ state.x66;
        state.x66 = state.x46 & ~state.x66;
        state.x66 = state.x116 ^ state.x66;
        state.x9 = state.x66 ^ state.x9;
        // Products of x9, x134, x115 and x89 are built here. x116 and x144 both get x66 & ~x115 so
        // that each can later take a different partner.
        state.x66 = state.x9 & state.x134;
        state.x116 = state.x66 & ~state.x115;
        state.x144 = state.x66 & ~state.x115;
        state.x137 = state.x66 ^ state.x137;
        state.x66 = state.x9 & ~state.x134;
        state.x153 = state.x66 & ~state.x115;
        state.x153 = state.x66 ^ state.x153;
        state.x99 = state.x66 ^ state.x115;
        state.x18 = state.x89 & ~state.x99;
        state.x97 = state.x89 & state.x99;
        state.x97 = state.x137 ^ state.x97;
        state.x66 = state.x66 & state.x89;
        state.x66 = state.x153 ^ state.x66;
        // x153 now means x134 ^ x9, since its previous value was consumed by x66.
        state.x153 = state.x134 ^ state.x9;
        state.x137 = state.x153 & ~state.x89;
        state.x151 = state.x153 ^ state.x151;
        state.x111 = state.x89 & state.x151;
        state.x64 = state.x89 & ~state.x151;
        state.x64 = state.x9 ^ state.x64;
        // x124 = (x134 | x9) & ~x9 reduces to x134 & ~x9. For x134=1, x9=0 the OR gives 1 and the
        // mask keeps it, while x9=1 always yields 0.
        state.x74 = state.x134 | state.x9;
        state.x124 = state.x74 & ~state.x9;
        state.x143 = state.x89 | state.x124;
        state.x143 = state.x99 ^ state.x143;
        // x164 absorbs x124. The updated x164 is then read twice: once to rebuild x124 and once,
        // masked by x89, in place.
        state.x164 = state.x124 ^ state.x164;
        state.x124 = state.x164 & state.x89;
        state.x124 = state.x9 ^ state.x124;
        state.x164 = state.x164 & state.x89;
        state.x116 = state.x74 ^ state.x116;
        state.x164 = state.x116 ^ state.x164;
        state.x86 = state.x74 ^ state.x86;
        state.x86 = state.x86 & ~state.x89;
        // x116 is rebuilt from scratch, because its previous combination with x74 has already been
        // folded into x164.
        state.x116 = state.x9 & ~state.x115;
        state.x116 = state.x134 ^ state.x116;
        state.x116 = state.x116 & ~state.x89;
        state.x116 = state.x151 ^ state.x116;
        // x151 is redefined three times in a row here. x158 receives the middle version, and each
        // consumer reads the definition in effect at its position.
        state.x151 = state.x134 & ~state.x9;
        state.x144 = state.x151 ^ state.x144;
        state.x18 = state.x144 ^ state.x18;
        state.x144 = state.x151 & ~state.x115;
        state.x144 = state.x74 ^ state.x144;
        state.x111 = state.x144 ^ state.x111;
        state.x137 = state.x144 ^ state.x137;
        state.x151 = state.x151 & ~state.x115;
        state.x151 = state.x9 ^ state.x151;
        state.x158 = state.x151 ^ state.x158;
        state.x151 = state.x9 ^ state.x115;
        state.x151 = state.x89 | state.x151;
        state.x151 = state.x153 ^ state.x151;
        // x94 still holds x62 & ~x152 from the first block. It is completed here and XORed into
        // x67, which was gated by ~x38 earlier.
        state.x94 = state.x147 ^ state.x94;
        state.x94 = state.x54 & state.x94;
        state.x94 = state.x96 ^ state.x94;
        state.x67 = state.x94 ^ state.x67;
        // This is a second per-bit select: x126 ^ x30, masked by ~x38 and XORed back with x126,
        // yields x30 where x38 is 0 and x126 where x38 is 1. The OR with x6 then forces those bits
        // to 1.
        state.x94 = state.x126 ^ state.x30;
        state.x94 = state.x94 & ~state.x38;
        state.x94 = state.x126 ^ state.x94;
        state.x94 = state.x6 | state.x94;
        // x126 is reused for x60 & ~x30, which feeds x65 and x96.
        state.x126 = state.x60 & ~state.x30;
        state.x65 = state.x126 ^ state.x65;
        state.x65 = state.x6 | state.x65;
        state.x96 = state.x126 & state.x38;
        state.x96 = state.x163 ^ state.x96;
        state.x96 = state.x6 | state.x96;
        state.x96 = state.x126 ^ state.x96;
        // x14 gates the x96 candidate before x139 is mixed in. The final XOR with x33 stores the
        // sum only in x96 and leaves x33 unchanged.
        state.x96 = state.x14 & state.x96;
        state.x96 = state.x139 ^ state.x96;
        state.x96 = state.x96 ^ state.x33;
        // The new x96 now splits the terms derived from x9. x164, x158, x124, x18, x64, x111 and
        // x86 are each masked or ORed by it before their partner is added.
        state.x164 = state.x164 & ~state.x96;
        state.x164 = state.x137 ^ state.x164;
        // With x96 as pivot, x41, x57 and x3 are combined into many products. x137, x131, x138 and
        // x106 each hold a case of x96 against x41 and are then reused as temporaries.
        state.x137 = state.x96 & ~state.x41;
        state.x139 = state.x57 & state.x137;
        state.x137 = state.x137 ^ state.x57;
        state.x13 = state.x137 ^ state.x13;
        state.x158 = state.x158 | state.x96;
        // x137 is reassigned from x96 & ~x41 to x41 | x96 after its first value has gone into x139
        // and x13.
        state.x137 = state.x41 | state.x96;
        state.x126 = state.x57 & ~state.x137;
        state.x126 = state.x96 ^ state.x126;
        state.x126 = state.x126 & state.x3;
        state.x163 = state.x57 & state.x137;
        state.x147 = state.x57 & ~state.x137;
        state.x153 = state.x3 & ~state.x147;
        state.x153 = state.x128 ^ state.x153;
        state.x128 = state.x137 & ~state.x96;
        state.x144 = state.x137 ^ state.x57;
        state.x74 = state.x3 | state.x144;
        state.x131 = state.x137 ^ state.x131;
        state.x126 = state.x131 ^ state.x126;
        // x131 was XORed into x126 just above, so reusing it for x96 & x41 does not disturb that
        // result.
        state.x131 = state.x96 & state.x41;
        state.x99 = state.x3 | state.x131;
        state.x100 = state.x131 ^ state.x57;
        state.x100 = state.x100 ^ state.x3;
        // x96 & ~x131 equals x96 & ~x41 here, since x131 holds x96 & x41. For x96=1, x41=0 it is
        // 1, and otherwise it is 0.
        state.x138 = state.x96 & ~state.x131;
        state.x139 = state.x138 ^ state.x139;
        state.x72 = state.x138 ^ state.x72;
        state.x72 = state.x3 | state.x72;
        state.x72 = state.x57 ^ state.x72;
        state.x150 = state.x138 ^ state.x150;
        state.x138 = state.x3 & ~state.x150;
        // x41 ^ x96 covers the bits where exactly one of the two is set, the union of the two
        // AND-NOT cases formed above.
        state.x106 = state.x41 ^ state.x96;
        state.x163 = state.x106 ^ state.x163;
        state.x163 = state.x3 | state.x163;
        state.x155 = state.x57 & state.x106;
        state.x155 = state.x131 ^ state.x155;
        state.x155 = state.x155 & ~state.x3;
        state.x155 = state.x150 ^ state.x155;
        state.x150 = state.x57 & state.x106;
        state.x150 = state.x128 ^ state.x150;
        state.x150 = state.x3 & ~state.x150;
        // x147 still holds x57 & ~x137 at this point. x106 is narrowed, rebuilt with x137 and x3,
        // and finished with it.
        state.x106 = state.x57 & ~state.x106;
        state.x106 = state.x137 ^ state.x106;
        state.x106 = state.x3 | state.x106;
        state.x106 = state.x147 ^ state.x106;
        // x79 absorbs x96 and then contributes to both x163 and x127. x127 keeps the XOR of its
        // old value with x79.
        state.x79 = state.x96 ^ state.x79;
        state.x163 = state.x79 ^ state.x163;
        state.x127 = state.x79 ^ state.x127;
        // These updates finish terms started in the x9 block by applying the x96 split and then a
        // final XOR with their partner field.
        state.x124 = state.x96 | state.x124;
        state.x124 = state.x66 ^ state.x124;
        state.x66 = state.x3 & ~state.x96;
        state.x66 = state.x139 ^ state.x66;
        state.x18 = state.x18 & ~state.x96;
        state.x18 = state.x97 ^ state.x18;
        state.x64 = state.x64 & ~state.x96;
        state.x64 = state.x151 ^ state.x64;
        state.x151 = state.x57 & ~state.x96;
        state.x151 = state.x96 ^ state.x151;
        state.x150 = state.x151 ^ state.x150;
        state.x151 = state.x3 | state.x151;
        state.x111 = state.x111 & ~state.x96;
        state.x111 = state.x116 ^ state.x111;
        state.x86 = state.x96 | state.x86;
        state.x86 = state.x143 ^ state.x86;
        // x143's former value has already gone into x86, so the field is reused for a chain over
        // x75, x59, x108 and x160 masked by ~x30.
        state.x143 = state.x75 & ~state.x30;
        state.x143 = state.x59 ^ state.x143;
        state.x59 = state.x143 & state.x38;
        // x71 accumulates the intermediate x143 before x143 is redefined, so this XOR must come
        // before the reassignment.
        state.x71 = state.x143 ^ state.x71;
        state.x143 = state.x108 & ~state.x30;
        state.x143 = state.x160 ^ state.x143;
        state.x59 = state.x143 ^ state.x59;
        state.x59 = state.x6 | state.x59;
        // x75 is rebuilt from its own old value and the old x108. x108 is overwritten only later,
        // in its own chain.
        state.x75 = state.x75 & ~state.x30;
        state.x75 = state.x108 ^ state.x75;
        state.x75 = state.x75 & state.x38;
        // x160 is free once read into x143. x30 ^ x62 feeds x162 and x87, and through x162 also
        // x141.
        state.x160 = state.x30 ^ state.x62;
        state.x162 = state.x160 ^ state.x162;
        state.x141 = state.x162 ^ state.x141;
        state.x87 = state.x160 ^ state.x87;
        state.x114 = state.x87 ^ state.x114;
        state.x114 = state.x46 & ~state.x114;
        state.x114 = state.x67 ^ state.x114;
        // x11 takes the combined x114 chain, which was gated by ~x46 and mixed with x67 just
        // before.
        state.x11 = state.x114 ^ state.x11;
        state.x114 = state.x30 | state.x60;
        state.x114 = state.x92 ^ state.x114;
        state.x69 = state.x114 ^ state.x69;
        state.x75 = state.x114 ^ state.x75;
        state.x59 = state.x75 ^ state.x59;
        // x30 | x60 is evaluated several times, into x114, x75 and later fields, because each
        // holder is consumed before the next use.
        state.x75 = state.x30 | state.x60;
        state.x75 = state.x22 ^ state.x75;
        state.x75 = state.x75 & ~state.x38;
        state.x75 = state.x6 | state.x75;
        state.x75 = state.x69 ^ state.x75;
        state.x75 = state.x14 & ~state.x75;
        // Assembles x69, then x94 and x78, and XORs the result into x29. The new x29 drives the
        // next block.
        state.x69 = state.x30 | state.x108;
        state.x69 = state.x38 & state.x69;
        state.x69 = state.x143 ^ state.x69;
        state.x94 = state.x69 ^ state.x94;
        state.x78 = state.x94 ^ state.x78;
        state.x29 = state.x78 ^ state.x29;
        // x78 is reused as x45 ^ x29, the bits where exactly one of the two is set. It serves the
        // x53 block further down.
        state.x78 = state.x45 ^ state.x29;
        // x95, x113, x145 and x107 are each combined with x29 and a partner. x95 and x145 are then
        // split by x121 into v & ~x121 and x121 & ~v before XORing into outputs such as x34, x149,
        // x62 and x52.
        state.x95 = state.x29 | state.x95;
        state.x95 = state.x73 ^ state.x95;
        state.x73 = state.x95 & ~state.x121;
        state.x95 = state.x121 & ~state.x95;
        state.x113 = state.x113 & ~state.x29;
        state.x113 = state.x110 ^ state.x113;
        state.x73 = state.x113 ^ state.x73;
        state.x34 = state.x73 ^ state.x34;
        state.x95 = state.x113 ^ state.x95;
        state.x149 = state.x95 ^ state.x149;
        state.x145 = state.x145 & ~state.x29;
        state.x145 = state.x85 ^ state.x145;
        state.x85 = state.x145 & ~state.x121;
        state.x145 = state.x121 & ~state.x145;
        // x95, x113, x73, x110, x94, x69, x143 and x145 become temporaries describing how x45 and
        // x29 overlap. They are used later together with x53.
        state.x95 = state.x45 & ~state.x29;
        state.x113 = state.x95 & ~state.x37;
        state.x73 = state.x95 & ~state.x37;
        state.x110 = state.x45 & state.x29;
        state.x94 = state.x29 & ~state.x110;
        state.x69 = state.x37 | state.x94;
        // (x29 | x45) & ~x29 reduces to x45 & ~x29. With x45=1, x29=0 it gives 1, and any bit with
        // x29=1 gives 0.
        state.x143 = state.x29 | state.x45;
        state.x143 = state.x143 & ~state.x29;
        state.x107 = state.x29 | state.x107;
        state.x107 = state.x120 ^ state.x107;
        state.x85 = state.x107 ^ state.x85;
        state.x62 = state.x85 ^ state.x62;
        state.x145 = state.x107 ^ state.x145;
        state.x52 = state.x145 ^ state.x52;
        state.x145 = state.x29 & ~state.x45;
        // x122 absorbs x30 and is folded into x68. x68 is then masked by ~x38, combined with x152
        // and gated by x46 before reaching x61.
        state.x122 = state.x30 ^ state.x122;
        state.x68 = state.x122 ^ state.x68;
        state.x68 = state.x68 & ~state.x38;
        state.x68 = state.x152 ^ state.x68;
        state.x68 = state.x46 & state.x68;
        state.x68 = state.x141 ^ state.x68;
        state.x61 = state.x68 ^ state.x61;
        // With the updated x61 as pivot, products of x15, x31, x23 and x7 are built. x15 & ~x61
        // and x15 & x61 are recomputed because their holders are consumed between uses.
        state.x68 = state.x31 | state.x61;
        state.x141 = state.x15 & ~state.x61;
        state.x152 = state.x15 & ~state.x61;
        state.x122 = state.x15 & state.x61;
        state.x122 = state.x31 & ~state.x122;
        state.x133 = state.x61 ^ state.x133;
        // x107 = x61 & ~x23 and x67 = x61 & x23 partition x61 by x23. x120 = x61 & ~x107 also
        // works out to x61 & x23.
        state.x107 = state.x61 & ~state.x23;
        state.x85 = state.x15 & state.x107;
        state.x120 = state.x61 & ~state.x107;
        state.x114 = state.x31 & ~state.x120;
        state.x92 = state.x15 & ~state.x107;
        state.x92 = state.x107 ^ state.x92;
        state.x67 = state.x61 & state.x23;
        state.x87 = state.x67 ^ state.x15;
        state.x68 = state.x87 ^ state.x68;
        state.x87 = state.x87 & state.x31;
        state.x160 = state.x15 & state.x61;
        state.x162 = state.x15 & ~state.x61;
        state.x162 = state.x162 & state.x31;
        state.x162 = state.x140 ^ state.x162;
        state.x162 = state.x7 & ~state.x162;
        state.x140 = state.x15 & ~state.x61;
        state.x140 = state.x107 ^ state.x140;
        state.x107 = state.x15 & state.x61;
        state.x107 = state.x67 ^ state.x107;
        // x107 is gated by x31 into x116. x97 = x107 ^ (x107 & ~x31) reduces to x107 & x31: for
        // x107=1, x31=0 the result is 1 ^ 1 = 0.
        state.x116 = state.x107 & state.x31;
        state.x97 = state.x107 & ~state.x31;
        state.x97 = state.x107 ^ state.x97;
        state.x97 = state.x7 & state.x97;
        // The OR with x39 forces x97's bits to 1 where x39 is set, before x97 is XORed with x139
        // and folded into x32.
        state.x97 = state.x39 | state.x97;
        state.x107 = state.x15 & state.x61;
        state.x139 = state.x15 & ~state.x61;
        state.x139 = state.x67 ^ state.x139;
        state.x139 = state.x139 & state.x31;
        state.x139 = state.x133 ^ state.x139;
        state.x139 = state.x7 & state.x139;
        // x133 is reused as x23 ^ x61 once its old contents have gone into x139.
        state.x133 = state.x23 ^ state.x61;
        state.x107 = state.x133 ^ state.x107;
        state.x107 = state.x107 & ~state.x31;
        state.x107 = state.x140 ^ state.x107;
        state.x67 = state.x15 & ~state.x133;
        state.x67 = state.x67 & state.x31;
        state.x141 = state.x133 ^ state.x141;
        state.x116 = state.x141 ^ state.x116;
        state.x116 = state.x7 & state.x116;
        state.x116 = state.x68 ^ state.x116;
        state.x87 = state.x133 ^ state.x87;
        state.x136 = state.x87 ^ state.x136;
        // x87 switches to x61 & ~x110, with x110 = x45 & x29. It is held until it joins the x95
        // chain.
        state.x87 = state.x61 & ~state.x110;
        state.x133 = state.x23 & ~state.x61;
        state.x68 = state.x31 & ~state.x133;
        state.x68 = state.x140 ^ state.x68;
        state.x68 = state.x7 & state.x68;
        state.x152 = state.x133 ^ state.x152;
        state.x140 = state.x31 & ~state.x152;
        state.x140 = state.x120 ^ state.x140;
        state.x68 = state.x140 ^ state.x68;
        // Masking by ~x39 before the XOR with x116 means x39 selects, per bit, whether x68
        // contributes. The sum is XORed into x50.
        state.x68 = state.x68 & ~state.x39;
        state.x68 = state.x116 ^ state.x68;
        state.x50 = state.x68 ^ state.x50;
        state.x152 = state.x31 & ~state.x152;
        state.x152 = state.x92 ^ state.x152;
        state.x162 = state.x152 ^ state.x162;
        // x152 = x133 | x61, with x133 now x23 & ~x61, equals x23 | x61.
        state.x152 = state.x133 | state.x61;
        state.x160 = state.x152 ^ state.x160;
        state.x122 = state.x160 ^ state.x122;
        state.x122 = state.x7 & state.x122;
        state.x122 = state.x114 ^ state.x122;
        state.x122 = state.x122 | state.x39;
        state.x122 = state.x136 ^ state.x122;
        // The earlier OR with x39 forced bits to 1, so where x39 is set, x122 ends as the inverse
        // of x136 ^ x28.
        state.x122 = state.x122 ^ state.x28;
        // x85, x67 and x139 are completed from products built above and XORed into x54, a field
        // read near the start of the method.
        state.x85 = state.x152 ^ state.x85;
        state.x67 = state.x85 ^ state.x67;
        state.x139 = state.x67 ^ state.x139;
        state.x139 = state.x139 & ~state.x39;
        state.x139 = state.x162 ^ state.x139;
        state.x54 = state.x139 ^ state.x54;
        // x139 is reused once its value has gone into x54. (x15 & x133) ^ x133 reduces to x133 &
        // ~x15.
        state.x139 = state.x15 & state.x133;
        state.x139 = state.x133 ^ state.x139;
        state.x139 = state.x7 & ~state.x139;
        state.x139 = state.x107 ^ state.x139;
        state.x97 = state.x139 ^ state.x97;
        state.x32 = state.x97 ^ state.x32;
        // x108 is updated from its own old value, masked by ~x30 and mixed with x60, x38, x6 and
        // x71. x71 still holds the sum accumulated from x143.
        state.x108 = state.x108 & ~state.x30;
        state.x108 = state.x60 ^ state.x108;
        state.x108 = state.x108 & state.x38;
        state.x108 = state.x6 | state.x108;
        state.x108 = state.x71 ^ state.x108;
        state.x75 = state.x108 ^ state.x75;
        // x55 absorbs the x75 and x108 result and then masks x48 and x91 in opposite directions.
        state.x55 = state.x75 ^ state.x55;
        state.x48 = state.x48 & ~state.x55;
        state.x91 = state.x55 & ~state.x91;
        // x75 becomes x38 & ~(x30 | x60). With x65, x14 and x59 it builds the value XORed into
        // x51.
        state.x75 = state.x30 | state.x60;
        state.x75 = state.x38 & ~state.x75;
        state.x65 = state.x75 ^ state.x65;
        state.x65 = state.x14 & state.x65;
        state.x65 = state.x59 ^ state.x65;
        state.x51 = state.x65 ^ state.x51;
        state.x142 = state.x51 ^ state.x142;
        // With x51, x5 and x27 this block builds products that are later split by x121. x65, x75,
        // x139, x157 and x162 are redefined several times, so each consumer reads the closest
        // earlier assignment.
        state.x65 = state.x5 | state.x51;
        state.x59 = state.x27 | state.x65;
        state.x59 = state.x121 | state.x59;
        state.x65 = state.x27 | state.x65;
        // x51 & ~x5 here, and x5 & ~x51 further down, are the two one-sided cases of x5 and x51.
        // x67 = x5 ^ x51 is their union.
        state.x75 = state.x51 & ~state.x5;
        state.x108 = state.x75 & ~state.x27;
        state.x71 = state.x75 & ~state.x121;
        state.x97 = state.x75 ^ state.x27;
        state.x97 = state.x97 ^ state.x121;
        state.x139 = state.x51 & ~state.x75;
        state.x107 = state.x121 | state.x139;
        state.x107 = state.x51 ^ state.x107;
        state.x133 = state.x139 ^ state.x27;
        state.x133 = state.x133 & ~state.x121;
        state.x133 = state.x157 ^ state.x133;
        state.x65 = state.x139 ^ state.x65;
        state.x65 = state.x65 & ~state.x121;
        state.x65 = state.x51 ^ state.x65;
        state.x139 = state.x75 & ~state.x27;
        state.x157 = state.x27 | state.x75;
        // x76 was cleared by ~x121 near the top and now absorbs x27 | x75. Later it is ORed with
        // x35, mixed with x107 and gated by x43.
        state.x76 = state.x157 ^ state.x76;
        state.x157 = state.x51 & ~state.x27;
        state.x162 = state.x51 & state.x5;
        state.x67 = state.x5 ^ state.x51;
        state.x85 = state.x67 & ~state.x27;
        state.x85 = state.x162 ^ state.x85;
        // x161 was ORed with x121 earlier and takes x85 here. Later it is ORed with x35, mixed
        // with x133 and gated by x43.
        state.x161 = state.x85 ^ state.x161;
        state.x85 = state.x67 & ~state.x27;
        state.x85 = state.x75 ^ state.x85;
        state.x157 = state.x67 ^ state.x157;
        state.x157 = state.x121 | state.x157;
        state.x75 = state.x5 & ~state.x51;
        state.x162 = state.x27 | state.x75;
        state.x162 = state.x67 ^ state.x162;
        state.x157 = state.x162 ^ state.x157;
        state.x162 = state.x27 | state.x75;
        state.x162 = state.x5 ^ state.x162;
        state.x152 = state.x121 | state.x162;
        state.x71 = state.x162 ^ state.x71;
        // x162 & ~x27 is computed three times into x136, because each version is consumed before
        // the next is needed.
        state.x162 = state.x75 | state.x51;
        state.x136 = state.x162 & ~state.x27;
        state.x130 = state.x136 ^ state.x130;
        state.x59 = state.x136 ^ state.x59;
        state.x136 = state.x162 & ~state.x27;
        state.x136 = state.x51 ^ state.x136;
        state.x152 = state.x136 ^ state.x152;
        state.x136 = state.x162 & ~state.x27;
        state.x136 = state.x67 ^ state.x136;
        state.x136 = state.x121 | state.x136;
        state.x139 = state.x162 ^ state.x139;
        state.x136 = state.x139 ^ state.x136;
        state.x139 = state.x75 & ~state.x27;
        state.x139 = state.x67 ^ state.x139;
        state.x139 = state.x121 | state.x139;
        state.x139 = state.x142 ^ state.x139;
        state.x108 = state.x75 ^ state.x108;
        state.x108 = state.x108 ^ state.x121;
        // A separate chain starts from x17, x1, x25, x33 and x80 and XORs its result into x12.
        // Afterwards x1, x25, x33 and x17 are reused as temporaries.
        state.x1 = state.x17 & ~state.x1;
        state.x25 = state.x1 & ~state.x25;
        state.x25 = state.x33 & ~state.x25;
        state.x80 = state.x25 ^ state.x80;
        state.x80 = state.x80 | state.x63;
        state.x80 = state.x103 ^ state.x80;
        state.x12 = state.x80 ^ state.x12;
        // With the new x12, this block combines x4, x101, x112, x146, x20, x98 and x104 into x80,
        // x129, x70 and x77. x36 and x28 act as gates.
        state.x80 = state.x12 & ~state.x101;
        state.x80 = state.x80 & ~state.x36;
        state.x103 = state.x12 & state.x4;
        state.x103 = state.x20 ^ state.x103;
        state.x25 = state.x4 ^ state.x12;
        state.x33 = state.x12 & ~state.x112;
        state.x33 = state.x112 ^ state.x33;
        state.x33 = state.x33 | state.x36;
        state.x1 = state.x12 & state.x4;
        state.x1 = state.x70 ^ state.x1;
        state.x70 = state.x12 & ~state.x146;
        state.x70 = state.x112 ^ state.x70;
        state.x17 = state.x70 | state.x36;
        state.x17 = state.x25 ^ state.x17;
        state.x70 = state.x70 | state.x36;
        state.x70 = state.x1 ^ state.x70;
        // The OR with x28 forces x70's bits to 1 where x28 is set, before x104 is XORed in.
        state.x70 = state.x28 | state.x70;
        state.x1 = state.x12 & ~state.x20;
        state.x1 = state.x98 ^ state.x1;
        state.x33 = state.x1 ^ state.x33;
        state.x104 = state.x12 & state.x104;
        state.x104 = state.x36 | state.x104;
        state.x1 = state.x12 & ~state.x4;
        state.x1 = state.x146 ^ state.x1;
        state.x104 = state.x1 ^ state.x104;
        state.x70 = state.x104 ^ state.x70;
        state.x129 = state.x12 & ~state.x129;
        state.x129 = state.x101 ^ state.x129;
        state.x80 = state.x129 ^ state.x80;
        state.x129 = state.x12 & ~state.x146;
        state.x129 = state.x129 & ~state.x36;
        state.x129 = state.x103 ^ state.x129;
        state.x129 = state.x129 & ~state.x28;
        state.x129 = state.x17 ^ state.x129;
        // x146 was consumed by the x12 products above before this reassignment. The new value
        // feeds x77 and later x88.
        state.x146 = state.x12 & state.x146;
        state.x146 = state.x112 ^ state.x146;
        state.x77 = state.x146 ^ state.x77;
        state.x77 = state.x28 | state.x77;
        state.x77 = state.x33 ^ state.x77;
        // x58 gates x77, and the XOR with x70 is folded into x63, which becomes the pivot of the
        // next block.
        state.x33 = state.x58 & ~state.x77;
        state.x33 = state.x70 ^ state.x33;
        state.x63 = state.x33 ^ state.x63;
        // From x63 and x31, with x39 and x55 as selectors and x47 as gate, this block fills many
        // temporaries. They later feed x48, x8, x124 and x10.
        state.x33 = state.x31 & ~state.x63;
        state.x112 = state.x39 & ~state.x33;
        state.x17 = state.x33 ^ state.x39;
        state.x17 = state.x17 & ~state.x55;
        state.x103 = state.x39 & state.x33;
        state.x103 = state.x103 & ~state.x55;
        state.x103 = state.x33 ^ state.x103;
        state.x101 = state.x31 & ~state.x33;
        state.x104 = state.x39 & ~state.x101;
        state.x104 = state.x101 ^ state.x104;
        state.x101 = state.x39 & ~state.x101;
        state.x101 = state.x55 | state.x101;
        state.x1 = state.x39 & ~state.x33;
        // x98 = x63 ^ x31 is combined with x39 in several ways before it is redefined from x63 &
        // x31.
        state.x98 = state.x63 ^ state.x31;
        state.x25 = state.x39 & state.x98;
        state.x25 = state.x33 ^ state.x25;
        state.x142 = state.x39 & state.x98;
        state.x67 = state.x98 ^ state.x39;
        state.x67 = state.x67 & ~state.x55;
        state.x112 = state.x98 ^ state.x112;
        state.x101 = state.x112 ^ state.x101;
        state.x98 = state.x39 & ~state.x98;
        state.x98 = state.x33 ^ state.x98;
        state.x48 = state.x98 ^ state.x48;
        state.x48 = state.x47 & ~state.x48;
        state.x98 = state.x63 & state.x31;
        state.x98 = state.x39 & state.x98;
        state.x98 = state.x31 ^ state.x98;
        state.x98 = state.x55 | state.x98;
        state.x33 = state.x39 & ~state.x63;
        state.x98 = state.x33 ^ state.x98;
        // x124 and x164 were built in the x9 and x96 blocks. Here x63 masks them, and the results
        // are XORed into x12 and x30.
        state.x124 = state.x63 & ~state.x124;
        state.x124 = state.x64 ^ state.x124;
        state.x12 = state.x124 ^ state.x12;
        state.x164 = state.x164 & ~state.x63;
        state.x164 = state.x86 ^ state.x164;
        // This is the second update of x30. The reads of x30 with x60 and x22 below use this new
        // value.
        state.x30 = state.x164 ^ state.x30;
        // x164 is reused as x63 | x31 once its earlier value has gone into x30.
        state.x164 = state.x63 | state.x31;
        state.x118 = state.x164 ^ state.x118;
        state.x124 = state.x55 & ~state.x118;
        state.x124 = state.x104 ^ state.x124;
        state.x124 = state.x47 & ~state.x124;
        state.x118 = state.x55 | state.x118;
        state.x64 = state.x55 & ~state.x164;
        state.x64 = state.x112 ^ state.x64;
        state.x64 = state.x47 & state.x64;
        state.x112 = state.x39 & state.x63;
        state.x111 = state.x63 & ~state.x111;
        state.x111 = state.x86 ^ state.x111;
        // x26 absorbs x111. Together with x34, updated earlier from x73, it yields x86 = x34 ^
        // x26, x33 = x34 & x26, x162 = x34 & ~x26, x160 = x26 & ~x34 and x92 = x26 | x34.
        state.x26 = state.x111 ^ state.x26;
        state.x111 = state.x50 & state.x26;
        state.x86 = state.x34 ^ state.x26;
        state.x33 = state.x34 & state.x26;
        state.x162 = state.x34 & ~state.x26;
        // x26 | (x34 & ~x26) equals x26 | x34, the same value stored in x92 right after.
        state.x114 = state.x26 | state.x162;
        state.x160 = state.x26 & ~state.x34;
        state.x92 = state.x26 | state.x34;
        state.x68 = state.x39 & ~state.x63;
        state.x68 = state.x63 ^ state.x68;
        state.x116 = state.x68 & ~state.x55;
        // x63 & x158, XORed with x18, is folded into x40.
        state.x158 = state.x63 & state.x158;
        state.x158 = state.x18 ^ state.x158;
        state.x40 = state.x158 ^ state.x40;
        // x123 absorbs x63 and is XORed into both x91 and x67. x67 is then gated by x47 and takes
        // x91.
        state.x123 = state.x63 ^ state.x123;
        state.x91 = state.x123 ^ state.x91;
        state.x67 = state.x123 ^ state.x67;
        state.x67 = state.x47 & state.x67;
        state.x67 = state.x91 ^ state.x67;
        state.x91 = state.x63 & ~state.x31;
        state.x142 = state.x91 ^ state.x142;
        state.x17 = state.x142 ^ state.x17;
        state.x48 = state.x17 ^ state.x48;
        state.x125 = state.x91 ^ state.x125;
        state.x125 = state.x125 & ~state.x55;
        state.x125 = state.x25 ^ state.x125;
        state.x125 = state.x47 & state.x125;
        state.x125 = state.x103 ^ state.x125;
        // The OR with x89 forces x125's bits to 1 where x89 is set. Before joining x8, those bits
        // become the inverse of x112.
        state.x125 = state.x89 | state.x125;
        state.x112 = state.x91 ^ state.x112;
        state.x112 = state.x47 & ~state.x112;
        state.x112 = state.x101 ^ state.x112;
        state.x125 = state.x112 ^ state.x125;
        state.x8 = state.x125 ^ state.x8;
        state.x125 = state.x39 & state.x91;
        state.x125 = state.x91 ^ state.x125;
        state.x125 = state.x125 & ~state.x55;
        state.x125 = state.x164 ^ state.x125;
        state.x124 = state.x125 ^ state.x124;
        // Masking by ~x89 is the complementary gate: where x89 is set, x124 ends as x48 ^ x58
        // only.
        state.x124 = state.x124 & ~state.x89;
        state.x124 = state.x48 ^ state.x124;
        state.x124 = state.x124 ^ state.x58;
        state.x1 = state.x91 ^ state.x1;
        state.x116 = state.x1 ^ state.x116;
        state.x64 = state.x116 ^ state.x64;
        state.x91 = state.x31 | state.x91;
        state.x116 = state.x91 ^ state.x39;
        state.x116 = state.x116 & ~state.x55;
        state.x116 = state.x68 ^ state.x116;
        state.x116 = state.x47 & ~state.x116;
        state.x116 = state.x98 ^ state.x116;
        state.x116 = state.x89 | state.x116;
        state.x116 = state.x67 ^ state.x116;
        // x60 is updated from the x116 chain. The products of x60 with x30 and x122 that follow
        // depend on this new value.
        state.x60 = state.x116 ^ state.x60;
        // (x30 | x60) ^ x60 reduces to x30 & ~x60. With x30=1, x60=0 the OR is 1 and the XOR
        // leaves 1.
        state.x116 = state.x30 | state.x60;
        state.x116 = state.x60 ^ state.x116;
        // x60 & ~x30 is stored separately in x67, x68 and x48. x68 later takes x22, and x48 takes
        // x77.
        state.x67 = state.x60 & ~state.x30;
        state.x98 = state.x60 & ~state.x122;
        state.x68 = state.x60 & ~state.x30;
        state.x1 = state.x30 | state.x60;
        state.x48 = state.x60 & ~state.x30;
        state.x91 = state.x39 & state.x91;
        state.x91 = state.x164 ^ state.x91;
        state.x118 = state.x91 ^ state.x118;
        state.x118 = state.x47 & state.x118;
        state.x91 = state.x55 | state.x91;
        state.x91 = state.x104 ^ state.x91;
        state.x118 = state.x91 ^ state.x118;
        // Gating by ~x89 before adding x64 mirrors the x124 step: where x89 is set, only x64
        // reaches x10.
        state.x118 = state.x118 & ~state.x89;
        state.x118 = state.x64 ^ state.x118;
        state.x10 = state.x118 ^ state.x10;
        // x77 and x70 from the x12 block end here in x53, which drives the following block with
        // x29, x45 and x37.
        state.x77 = state.x77 & ~state.x58;
        state.x77 = state.x70 ^ state.x77;
        state.x53 = state.x77 ^ state.x53;
        // Products of x53 with x29, x45, x110, x145, x78 and x94 are masked by x37 and x61 and
        // gathered into x113, which is folded into x2.
        state.x77 = state.x29 ^ state.x53;
        state.x77 = state.x77 & ~state.x37;
        state.x70 = state.x53 & state.x110;
        state.x70 = state.x70 & ~state.x37;
        state.x118 = state.x53 & state.x145;
        state.x118 = state.x78 ^ state.x118;
        state.x118 = state.x118 & ~state.x37;
        state.x64 = state.x53 & state.x78;
        state.x64 = state.x78 ^ state.x64;
        state.x91 = state.x53 & ~state.x29;
        state.x91 = state.x91 & state.x37;
        state.x104 = state.x53 & ~state.x45;
        state.x113 = state.x104 ^ state.x113;
        state.x113 = state.x61 & state.x113;
        state.x104 = state.x53 & ~state.x45;
        state.x104 = state.x94 ^ state.x104;
        state.x118 = state.x104 ^ state.x118;
        state.x113 = state.x118 ^ state.x113;
        // The OR with x7 forces x113's bits to 1 where x7 is set. In the value XORed into x2,
        // those bits become the inverse of x104.
        state.x113 = state.x113 | state.x7;
        state.x118 = state.x95 ^ state.x53;
        state.x118 = state.x118 ^ state.x37;
        state.x104 = state.x53 & ~state.x29;
        state.x104 = state.x29 ^ state.x104;
        state.x164 = state.x104 & ~state.x37;
        state.x164 = state.x78 ^ state.x164;
        state.x104 = state.x37 | state.x104;
        state.x104 = state.x53 ^ state.x104;
        state.x104 = state.x61 & state.x104;
        state.x104 = state.x164 ^ state.x104;
        state.x113 = state.x104 ^ state.x113;
        state.x2 = state.x113 ^ state.x2;
        // x2 & ~x149 goes into three fields. x125 then becomes x2 ^ (x2 & ~x149), which reduces to
        // x2 & x149.
        state.x113 = state.x2 & ~state.x149;
        state.x104 = state.x2 & ~state.x149;
        state.x164 = state.x162 & state.x2;
        state.x164 = state.x10 | state.x164;
        state.x125 = state.x2 & ~state.x149;
        state.x125 = state.x2 ^ state.x125;
        // x86 (x34 ^ x26), x160 (x26 & ~x34) and x162 from the x26 step are combined here with x2
        // and x10, and again in the x105 block.
        state.x112 = state.x86 & ~state.x2;
        state.x101 = state.x2 & ~state.x160;
        state.x101 = state.x101 & ~state.x10;
        // Builds x73, x25, x91, x95 and x87 from x53 products. x91 is gated by x61 and ORed with
        // x7, and the combined x87 ^ x91 is XORed into x4.
        state.x103 = state.x53 & ~state.x29;
        state.x103 = state.x110 ^ state.x103;
        state.x73 = state.x103 ^ state.x73;
        state.x73 = state.x61 & state.x73;
        state.x103 = state.x53 & state.x110;
        state.x103 = state.x78 ^ state.x103;
        state.x25 = state.x53 & state.x45;
        state.x91 = state.x25 ^ state.x91;
        state.x91 = state.x61 & state.x91;
        state.x91 = state.x70 ^ state.x91;
        state.x91 = state.x7 | state.x91;
        state.x25 = state.x37 | state.x25;
        state.x25 = state.x64 ^ state.x25;
        state.x73 = state.x25 ^ state.x73;
        state.x95 = state.x53 & state.x95;
        state.x95 = state.x29 ^ state.x95;
        state.x69 = state.x95 ^ state.x69;
        state.x69 = state.x61 & ~state.x69;
        // x145 adds x53 onto its earlier x29 & ~x45 value.
        state.x145 = state.x145 ^ state.x53;
        state.x95 = state.x53 & ~state.x110;
        state.x95 = state.x143 ^ state.x95;
        state.x95 = state.x37 & ~state.x95;
        state.x95 = state.x103 ^ state.x95;
        state.x87 = state.x95 ^ state.x87;
        state.x91 = state.x87 ^ state.x91;
        state.x4 = state.x91 ^ state.x4;
        // With the new x4, the cases x4 & x26, x4 & ~x26, x26 & ~x4, x26 ^ x4 and x26 | x4 are
        // each combined with x50. The results go into fields such as x123, x128, x131 and x79.
        state.x91 = state.x12 & state.x4;
        state.x87 = state.x4 & state.x26;
        state.x95 = state.x50 & state.x87;
        state.x111 = state.x87 ^ state.x111;
        state.x143 = state.x4 & ~state.x26;
        // x4 & ~(x4 & ~x26) reduces to x4 & x26, the same value as x87.
        state.x25 = state.x4 & ~state.x143;
        state.x64 = state.x50 & ~state.x25;
        state.x70 = state.x50 & ~state.x143;
        state.x17 = state.x50 & state.x143;
        // x50 & x143 is written into x17, x142, x123 and x158 so they can take different XOR
        // partners afterwards.
        state.x142 = state.x50 & state.x143;
        state.x123 = state.x50 & state.x143;
        state.x123 = state.x26 ^ state.x123;
        state.x95 = state.x143 ^ state.x95;
        state.x158 = state.x50 & state.x143;
        state.x143 = state.x50 & ~state.x143;
        state.x143 = state.x26 ^ state.x143;
        state.x18 = state.x50 & ~state.x4;
        state.x18 = state.x4 ^ state.x18;
        state.x140 = state.x26 ^ state.x4;
        state.x70 = state.x140 ^ state.x70;
        state.x120 = state.x50 & ~state.x140;
        state.x120 = state.x87 ^ state.x120;
        state.x87 = state.x50 & state.x140;
        state.x87 = state.x25 ^ state.x87;
        state.x25 = state.x26 | state.x4;
        state.x158 = state.x25 ^ state.x158;
        state.x64 = state.x25 ^ state.x64;
        state.x141 = state.x50 & ~state.x4;
        state.x141 = state.x140 ^ state.x141;
        state.x79 = state.x50 & ~state.x4;
        state.x79 = state.x25 ^ state.x79;
        state.x25 = state.x26 & ~state.x4;
        state.x147 = state.x50 & state.x25;
        state.x142 = state.x25 ^ state.x142;
        // (x26 & ~x4) | x4 equals x26 | x4, the value x25 held before its reassignment.
        state.x137 = state.x25 | state.x4;
        state.x128 = state.x50 & state.x137;
        state.x128 = state.x140 ^ state.x128;
        state.x131 = state.x50 & state.x137;
        state.x131 = state.x26 ^ state.x131;
        // x154 joins x69. After gating by ~x7 and adding x73, the result is XORed into x16.
        state.x154 = state.x53 & ~state.x94;
        state.x154 = state.x78 ^ state.x154;
        state.x154 = state.x37 | state.x154;
        state.x154 = state.x103 ^ state.x154;
        state.x69 = state.x154 ^ state.x69;
        state.x69 = state.x69 & ~state.x7;
        state.x69 = state.x73 ^ state.x69;
        state.x16 = state.x69 ^ state.x16;
        // (x16 & ~x32) ^ x32 equals x16 | x32: where x32 is 1 the XOR gives 1, and where it is 0
        // x16 passes through.
        state.x69 = state.x16 & ~state.x32;
        state.x69 = state.x32 ^ state.x69;
        state.x73 = state.x16 & ~state.x32;
        state.x154 = state.x32 ^ state.x16;
        state.x103 = state.x16 & state.x32;
        // x94 is rebuilt from x53 & ~x94. x77 is then split by x61 into x61 & ~x77 and x61 & x77,
        // and the parts combine under x7 into x22.
        state.x94 = state.x53 & ~state.x94;
        state.x94 = state.x110 ^ state.x94;
        state.x77 = state.x94 ^ state.x77;
        state.x94 = state.x61 & ~state.x77;
        state.x94 = state.x118 ^ state.x94;
        state.x77 = state.x61 & state.x77;
        state.x118 = state.x45 ^ state.x53;
        state.x118 = state.x118 & ~state.x37;
        state.x118 = state.x145 ^ state.x118;
        state.x77 = state.x118 ^ state.x77;
        state.x77 = state.x77 & ~state.x7;
        state.x77 = state.x94 ^ state.x77;
        state.x22 = state.x77 ^ state.x22;
        // From x22, x60 and x30 this block forms the products held in x77, x94, x118, x145, x110,
        // x78, x132, x81, x102, x56 and x119. x77 is reassigned several times, so order decides
        // which reader sees which value.
        state.x77 = state.x60 | state.x22;
        state.x48 = state.x77 ^ state.x48;
        state.x94 = state.x77 & ~state.x60;
        state.x94 = state.x30 | state.x94;
        state.x118 = state.x22 & state.x60;
        state.x145 = state.x30 | state.x118;
        state.x145 = state.x77 ^ state.x145;
        state.x110 = state.x30 | state.x118;
        // x60 & ~x118, with x118 = x22 & x60, reduces to x60 & ~x22.
        state.x78 = state.x60 & ~state.x118;
        state.x132 = state.x78 ^ state.x30;
        state.x68 = state.x22 ^ state.x68;
        state.x82 = state.x22 ^ state.x60;
        state.x81 = state.x30 | state.x82;
        state.x81 = state.x118 ^ state.x81;
        state.x102 = state.x82 & ~state.x30;
        state.x102 = state.x77 ^ state.x102;
        state.x77 = state.x22 & ~state.x60;
        state.x110 = state.x77 ^ state.x110;
        state.x56 = state.x77 & ~state.x30;
        state.x56 = state.x60 ^ state.x56;
        state.x119 = state.x77 & ~state.x30;
        state.x77 = state.x77 & ~state.x30;
        state.x77 = state.x82 ^ state.x77;
        // x88 absorbs x146, is ORed with x28 and mixed with x80. x58 & ~x88 then combines with
        // x129 into x49.
        state.x88 = state.x146 ^ state.x88;
        state.x88 = state.x28 | state.x88;
        state.x88 = state.x80 ^ state.x88;
        state.x80 = state.x58 & ~state.x88;
        state.x80 = state.x129 ^ state.x80;
        state.x49 = state.x80 ^ state.x49;
        // The terms below are ORed or masked with x49 and then with x134. Their results end in
        // x14, x0, x36 and x105.
        state.x138 = state.x49 | state.x138;
        state.x138 = state.x99 ^ state.x138;
        state.x138 = state.x134 | state.x138;
        state.x72 = state.x49 | state.x72;
        state.x72 = state.x127 ^ state.x72;
        state.x150 = state.x49 | state.x150;
        state.x150 = state.x66 ^ state.x150;
        state.x150 = state.x150 & ~state.x134;
        state.x144 = state.x144 & ~state.x49;
        state.x144 = state.x100 ^ state.x144;
        state.x74 = state.x49 | state.x74;
        state.x74 = state.x106 ^ state.x74;
        state.x74 = state.x134 | state.x74;
        state.x74 = state.x144 ^ state.x74;
        state.x14 = state.x74 ^ state.x14;
        // x74 and x144 are formed from the updated x14. x1 still holds x30 | x60 here.
        state.x74 = state.x14 | state.x30;
        state.x144 = state.x1 & ~state.x14;
        state.x155 = state.x49 | state.x155;
        state.x155 = state.x163 ^ state.x155;
        state.x138 = state.x155 ^ state.x138;
        state.x0 = state.x138 ^ state.x0;
        // With the new x0, products with x54, x32, x8, x73, x154 and x30 are taken. x54 & ~x0 is
        // stored into five fields.
        state.x138 = state.x32 & ~state.x0;
        state.x138 = state.x8 & ~state.x138;
        state.x155 = state.x54 & ~state.x0;
        state.x163 = state.x54 & ~state.x0;
        state.x106 = state.x54 & state.x0;
        state.x100 = state.x54 & state.x0;
        // x30 & ~(x54 & x0) is 0 where both x54 and x0 are 1, and equals x30 elsewhere.
        state.x100 = state.x30 & ~state.x100;
        state.x66 = state.x54 & ~state.x0;
        state.x73 = state.x0 & state.x73;
        state.x154 = state.x154 & ~state.x0;
        state.x127 = state.x54 & ~state.x0;
        state.x127 = state.x127 & state.x30;
        state.x99 = state.x54 & ~state.x0;
        // x13 is masked by ~x49, mixed with x153, ORed with x134 and XORed with x72 into x36. It
        // is then reused in the x105 block.
        state.x13 = state.x13 & ~state.x49;
        state.x13 = state.x153 ^ state.x13;
        state.x13 = state.x134 | state.x13;
        state.x13 = state.x72 ^ state.x13;
        state.x36 = state.x13 ^ state.x36;
        // x151 and x150 are completed here and XORed into x105, the pivot of the next block.
        state.x151 = state.x151 & ~state.x49;
        state.x151 = state.x126 ^ state.x151;
        state.x150 = state.x151 ^ state.x150;
        state.x105 = state.x150 ^ state.x105;
        // Products of x105 with x34, x160, x114, x92, x86 and x26 are gated by x2 and x10. x13,
        // x150, x162, x126, x33, x80, x92 and x151 are reassigned repeatedly, so each reader takes
        // the nearest earlier value.
        state.x150 = state.x105 & state.x160;
        state.x150 = state.x150 & ~state.x2;
        state.x151 = state.x160 ^ state.x105;
        state.x151 = state.x2 | state.x151;
        state.x126 = state.x105 & state.x34;
        state.x126 = state.x33 ^ state.x126;
        state.x33 = state.x126 & ~state.x2;
        // x114 here is still x26 | x34. x105 & x114 is read again before x114 is finally
        // reassigned.
        state.x13 = state.x105 & state.x114;
        state.x13 = state.x2 | state.x13;
        state.x72 = state.x105 & ~state.x92;
        state.x72 = state.x86 ^ state.x72;
        state.x112 = state.x72 ^ state.x112;
        state.x112 = state.x112 & ~state.x10;
        state.x112 = state.x150 ^ state.x112;
        state.x150 = state.x105 & ~state.x34;
        state.x150 = state.x86 ^ state.x150;
        state.x13 = state.x150 ^ state.x13;
        // (x105 & x34) ^ x34 reduces to x34 & ~x105 before the OR with x2.
        state.x150 = state.x105 & state.x34;
        state.x150 = state.x34 ^ state.x150;
        state.x150 = state.x2 | state.x150;
        state.x162 = state.x105 & state.x162;
        state.x151 = state.x162 ^ state.x151;
        state.x151 = state.x151 | state.x10;
        state.x162 = state.x105 & state.x34;
        state.x162 = state.x160 ^ state.x162;
        state.x162 = state.x162 & ~state.x2;
        state.x162 = state.x126 ^ state.x162;
        state.x162 = state.x162 & ~state.x10;
        state.x162 = state.x13 ^ state.x162;
        state.x13 = state.x2 | state.x105;
        state.x13 = state.x10 & state.x13;
        state.x126 = state.x105 & ~state.x86;
        state.x126 = state.x34 ^ state.x126;
        state.x153 = state.x2 | state.x126;
        state.x80 = state.x105 & ~state.x34;
        state.x80 = state.x2 | state.x80;
        state.x80 = state.x126 ^ state.x80;
        // x92 (x26 | x34) is read for the last time through the ~x92 mask, then becomes x105 &
        // ~x92 XOR x160.
        state.x92 = state.x105 & ~state.x92;
        state.x92 = state.x160 ^ state.x92;
        state.x126 = state.x105 & state.x160;
        state.x126 = state.x26 ^ state.x126;
        state.x126 = state.x2 | state.x126;
        state.x126 = state.x72 ^ state.x126;
        state.x101 = state.x126 ^ state.x101;
        state.x126 = state.x105 & ~state.x26;
        state.x126 = state.x86 ^ state.x126;
        state.x150 = state.x126 ^ state.x150;
        state.x13 = state.x150 ^ state.x13;
        state.x150 = state.x10 | state.x150;
        state.x150 = state.x80 ^ state.x150;
        state.x33 = state.x126 ^ state.x33;
        state.x33 = state.x33 | state.x10;
        state.x33 = state.x92 ^ state.x33;
        state.x92 = state.x105 & ~state.x160;
        state.x92 = state.x34 ^ state.x92;
        state.x92 = state.x92 & ~state.x2;
        state.x151 = state.x92 ^ state.x151;
        state.x114 = state.x105 & state.x114;
        state.x114 = state.x160 ^ state.x114;
        state.x153 = state.x114 ^ state.x153;
        state.x164 = state.x153 ^ state.x164;
        // x88 & ~x58 is the counterpart of x58 & ~x88, taken earlier for x80. With x129 the result
        // goes into x35.
        state.x58 = state.x88 & ~state.x58;
        state.x58 = state.x129 ^ state.x58;
        state.x35 = state.x58 ^ state.x35;
        // x35 now drives x161, x65, x75, x97 and x157, and, with x19, x27, x57 and x3, further
        // products. x43 gates the x161 and x130 results.
        state.x161 = state.x35 | state.x161;
        state.x161 = state.x133 ^ state.x161;
        state.x161 = state.x161 & state.x43;
        state.x65 = state.x65 & ~state.x35;
        state.x65 = state.x108 ^ state.x65;
        state.x75 = state.x35 | state.x75;
        state.x75 = state.x97 ^ state.x75;
        // x19 & ~(x19 & ~x35) reduces to x19 & x35. That value is then ORed with x27 into both x58
        // and x108.
        state.x97 = state.x19 & ~state.x35;
        state.x108 = state.x19 & ~state.x97;
        state.x133 = state.x3 | state.x108;
        state.x58 = state.x27 | state.x108;
        state.x108 = state.x27 | state.x108;
        state.x108 = state.x57 & state.x108;
        state.x129 = state.x97 & ~state.x27;
        state.x129 = state.x97 ^ state.x129;
        state.x129 = state.x57 & state.x129;
        state.x157 = state.x157 & ~state.x35;
        state.x157 = state.x152 ^ state.x157;
        state.x161 = state.x157 ^ state.x161;
        state.x6 = state.x161 ^ state.x6;
        // x6 was just updated. (x6 | x122) ^ x122 reduces to x6 & ~x122: for x6=1, x122=1 the OR
        // is 1 and the XOR gives 0.
        state.x161 = state.x6 | state.x122;
        state.x161 = state.x122 ^ state.x161;
        state.x157 = state.x161 & state.x60;
        state.x161 = state.x161 & state.x60;
        // x52 & ~(x60 & ~x6) keeps x52's bits unless x60 is 1 and x6 is 0.
        state.x152 = state.x60 & ~state.x6;
        state.x152 = state.x52 & ~state.x152;
        state.x88 = state.x6 | state.x122;
        state.x153 = state.x88 & ~state.x60;
        state.x88 = state.x60 | state.x88;
        state.x114 = state.x35 ^ state.x27;
        state.x114 = state.x57 & state.x114;
        // Where x57 is 0, x160 becomes x19. Where x57 is 1, it becomes the inverse of x35 & ~x27.
        // It is then ORed with x3, mixed with x129 and cleared where x11 is set.
        state.x160 = state.x35 & ~state.x27;
        state.x160 = state.x19 ^ state.x160;
        state.x160 = state.x57 & ~state.x160;
        state.x160 = state.x19 ^ state.x160;
        state.x160 = state.x3 | state.x160;
        state.x160 = state.x129 ^ state.x160;
        state.x160 = state.x160 & ~state.x11;
        // x130 still holds the x136-adjusted value from the x121 block. x35 and x59 are mixed in,
        // x43 gates, x65 is added and the result goes into x135.
        state.x130 = state.x35 | state.x130;
        state.x130 = state.x59 ^ state.x130;
        state.x130 = state.x43 & ~state.x130;
        state.x130 = state.x65 ^ state.x130;
        state.x135 = state.x130 ^ state.x135;
        // With x135 as mask, partial results from the x105 block are completed and XORed into x39,
        // x45, x134 and x33.
        state.x151 = state.x151 & ~state.x135;
        state.x151 = state.x13 ^ state.x151;
        state.x39 = state.x151 ^ state.x39;
        state.x101 = state.x101 & ~state.x135;
        state.x101 = state.x164 ^ state.x101;
        state.x45 = state.x101 ^ state.x45;
        // x101 is reused as x2 & ~x135 once its previous value has reached x45.
        state.x101 = state.x2 & ~state.x135;
        state.x112 = state.x135 | state.x112;
        state.x112 = state.x162 ^ state.x112;
        state.x134 = state.x112 ^ state.x134;
        state.x33 = state.x135 | state.x33;
        state.x33 = state.x150 ^ state.x33;
        // The x33 result is XORed with x43 and kept in x33, replacing the product stored there at
        // the x105 step.
        state.x33 = state.x33 ^ state.x43;
        state.x125 = state.x125 & ~state.x135;
        state.x76 = state.x35 | state.x76;
        state.x76 = state.x107 ^ state.x76;
        state.x76 = state.x76 & state.x43;
        // x107 = x35 ^ x19 enters x159. x150 and x159 then take x57 by XOR and by OR respectively.
        state.x107 = state.x35 ^ state.x19;
        state.x159 = state.x107 ^ state.x159;
        state.x150 = state.x159 ^ state.x57;
        state.x159 = state.x57 | state.x159;
        // x112 = x35 & ~x19 is one side of x107. It feeds x162, x93, x164, x151 and x58.
        state.x112 = state.x35 & ~state.x19;
        state.x162 = state.x112 ^ state.x27;
        state.x162 = state.x162 ^ state.x57;
        state.x93 = state.x112 ^ state.x93;
        state.x108 = state.x93 ^ state.x108;
        state.x108 = state.x108 & ~state.x3;
        state.x164 = state.x112 & ~state.x27;
        state.x151 = state.x112 & ~state.x27;
        state.x151 = state.x97 ^ state.x151;
        state.x58 = state.x112 ^ state.x58;
        state.x13 = state.x57 & ~state.x58;
        state.x13 = state.x151 ^ state.x13;
        state.x108 = state.x13 ^ state.x108;
        // x58 is narrowed by x57 only after x57 & ~x58 has been taken for x13.
        state.x58 = state.x57 & state.x58;
        state.x13 = state.x35 & ~state.x27;
        state.x13 = state.x97 ^ state.x13;
        state.x114 = state.x13 ^ state.x114;
        state.x114 = state.x114 & ~state.x3;
        // x35 & ~x27 is computed again because the earlier copy in x13 was consumed by x114.
        state.x13 = state.x35 & ~state.x27;
        state.x13 = state.x57 & ~state.x13;
        state.x151 = state.x27 | state.x35;
        state.x151 = state.x97 ^ state.x151;
        // This is the last write of the method. x130 and the other fields written after their
        // final read here stay in the shared state for whatever reads it next.
        state.x130 = state.x151 | state.x57;
    }

}
