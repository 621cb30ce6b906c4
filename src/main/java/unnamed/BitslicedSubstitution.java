/*
 * Runs one fixed step of a boolean circuit directly on the register fields of a CipherState,
 * reading and rewriting them in place. The constructor keeps the state reference, and each
 * transform call executes one straight-line sequence of AND, OR, XOR, AND-NOT and NOT with no
 * branches or loops, so every bit position of every register is computed independently and by the
 * same formula. Many registers are reused as scratch and overwritten several times within the
 * call. Others get their new value by XORing a freshly computed term into the value they held when
 * the call began, and a few of those are complemented afterwards. Because nearly every statement
 * reads a value produced earlier in the same call, the statement order is part of the computation.
 * The results stay in the same fields for whatever reads the CipherState next.
 */
package unnamed;

final class BitslicedSubstitution implements RoundFunction {
	/**
	 * Assigned only in the constructor, so every transform call on this instance mutates that one
	 * CipherState object rather than a copy.
	 */
	private CipherState state;

	/**
	 * Stores the reference as given and touches no register, so the first transform call works on
	 * whatever the fields hold at that moment. A null argument is stored, and transform then
	 * throws NullPointerException at its first statement.
	 */
	BitslicedSubstitution (CipherState cipherState) {
		state = cipherState;
	}
	
	// Evaluates a fixed bitsliced boolean network in place on the shared state registers; the arrays are not read.
	@Override
	public final void transform (byte[] input, byte[] output) {
		// The opening chain mixes regAR, regBr, regC, regBt and regCv into a term, then XORs that
		// term into the incoming regU. The old regAR, regC and regCv are read here, before later
		// statements reuse those fields as scratch.
		state.regAN = state.regAR ^ state.regAN;
		// AND-NOT clears the bits of the left operand wherever the right one is set: regAN 0b1100
		// with regBr 0b1010 gives 0b0100.
		state.regAN = state.regAN & ~state.regBr;
		state.regAN = state.regC ^ state.regAN;
		state.regAo = state.regAN ^ state.regAo;
		state.regAo = state.regBt & ~state.regAo;
		state.regAo = state.regCv ^ state.regAo;
		// regU keeps its incoming bits except where the term is 1, where they flip. For example,
		// old regU 0b0110 and term 0b0011 give 0b0101. The new regU, regCi and regM act as the
		// selectors for the group that follows.
		state.regU = state.regAo ^ state.regU;
		// From here on, regAo, regCv, regBt, regAN, regC and regAR hold masks of regU, regCi and
		// regM, and their earlier values are gone. Any statement moved above this point would see
		// different inputs.
		state.regAo = state.regU & ~state.regCi;
		state.regCv = state.regM & state.regAo;
		state.regBt = state.regM & ~state.regU;
		state.regAN = state.regM & state.regU;
		state.regC = state.regU & state.regCi;
		// regAR is reassigned only after its incoming value was consumed by the first chain.
		// Moving this statement earlier would feed the new mask into regAN.
		state.regAR = state.regCi & ~state.regC;
		state.regBB = state.regC ^ state.regBB;
		state.regAN = state.regC ^ state.regAN;
		// regH takes regAy AND regAN before the next statement widens regAN with OR, so these two
		// must stay in this order.
		state.regH = state.regAy & state.regAN;
		state.regAN = state.regAN | state.regAy;
		state.regCD = state.regM & state.regC;
		state.regCD = state.regU ^ state.regCD;
		state.regCD = state.regCD | state.regAy;
		state.regCr = state.regC ^ state.regCr;
		state.regAw = state.regAy & state.regCr;
		state.regAw = state.regBB ^ state.regAw;
		state.regAH = state.regCr | state.regAy;
		state.regAH = state.regBB ^ state.regAH;
		// Shows the recurring shape of this method: combine with an old value, select by regAy,
		// XOR another mask, then clear the positions where regE is set.
		state.regAg = state.regU ^ state.regAg;
		state.regAg = state.regAy & state.regAg;
		state.regAg = state.regCr ^ state.regAg;
		state.regAg = state.regAg & ~state.regE;
		// regCr changes meaning here to regU OR regCi. The earlier regCr value used for regAw and
		// regAH is no longer available after this statement.
		state.regCr = state.regU | state.regCi;
		state.regBB = state.regM & ~state.regCr;
		state.regBB = state.regCi ^ state.regBB;
		state.regBB = state.regAy & state.regBB;
		state.regCF = state.regM & state.regCr;
		state.regCF = state.regAR ^ state.regCF;
		state.regAQ = state.regAy | state.regCF;
		state.regAQ = state.regBp ^ state.regAQ;
		state.regBB = state.regCF ^ state.regBB;
		state.regBB = state.regBB & ~state.regE;
		// regCF is rebuilt as regM AND regCr after its previous value was absorbed into regBB.
		// regCr is then narrowed by clearing the regCi bits, so the following XOR combines two
		// different masks.
		state.regCF = state.regM & state.regCr;
		state.regCr = state.regCr & ~state.regCi;
		state.regCF = state.regCr ^ state.regCF;
		state.regCF = state.regAy | state.regCF;
		state.regBp = state.regM & ~state.regCr;
		state.regBp = state.regAo ^ state.regBp;
		state.regBp = state.regBp & ~state.regAy;
		// regAV, meaning regCi without regU, must survive as it is. It is reread when building
		// regBt and again when regCr is rebuilt, so it cannot serve as scratch between those
		// points.
		state.regAV = state.regCi & ~state.regU;
		state.regg = state.regAV ^ state.regg;
		state.regAv = state.regg & ~state.regAy;
		state.regAv = state.regBt ^ state.regAv;
		// OR with regE forces the term to all ones wherever regE is set. At those positions the
		// following XOR just complements regAQ. For example, with an regE bit of 1 and an regAQ
		// bit of 0, the result bit is 1.
		state.regAv = state.regE | state.regAv;
		state.regAv = state.regAQ ^ state.regAv;
		state.regAQ = state.regg & ~state.regAy;
		state.regAQ = state.regU ^ state.regAQ;
		state.regAQ = state.regE | state.regAQ;
		state.regBt = state.regM & state.regAV;
		state.regBt = state.regCr ^ state.regBt;
		state.regBp = state.regBt ^ state.regBp;
		state.regBp = state.regE | state.regBp;
		// regCr is reassigned to regU XOR regCi. Every later use of regM AND NOT regCr below, up
		// to the point where regCr is rebuilt, relies on this value.
		state.regCr = state.regU ^ state.regCi;
		state.regCv = state.regCr ^ state.regCv;
		state.regCD = state.regCv ^ state.regCD;
		state.regAg = state.regCD ^ state.regAg;
		state.regCD = state.regM & ~state.regCr;
		state.regCD = state.regAR ^ state.regCD;
		state.regCF = state.regCD ^ state.regCF;
		state.regBp = state.regCF ^ state.regBp;
		state.regCF = state.regM & ~state.regCr;
		state.regCF = state.regAo ^ state.regCF;
		state.regCF = state.regAy & state.regCF;
		state.regCF = state.regg ^ state.regCF;
		state.regCF = state.regCF & ~state.regE;
		state.regCF = state.regAw ^ state.regCF;
		// With regAc on the left, the result is the complement of regCF restricted to the
		// positions where regAc is set.
		state.regCF = state.regAc & ~state.regCF;
		state.regAw = state.regM & state.regCr;
		state.regAw = state.regAo ^ state.regAw;
		state.regAw = state.regAw & ~state.regAy;
		state.regAw = state.regC ^ state.regAw;
		state.regAw = state.regAw & ~state.regE;
		state.regAw = state.regAH ^ state.regAw;
		// The regAw chain ends gated by regAc and XORed with regBp. That total is what the next
		// statement folds into regBz.
		state.regAw = state.regAw & state.regAc;
		state.regAw = state.regBp ^ state.regAw;
		// regBz absorbs the accumulated term and becomes the selector for the following group.
		// Everything down to the regBr update reads this new value.
		state.regBz = state.regAw ^ state.regBz;
		// regBN and regAa are updated from their own incoming values. The old regAa is consumed
		// here before the next statement overwrites it with regBz AND regBw.
		state.regBN = state.regBN & state.regBz;
		state.regBN = state.regAa ^ state.regBN;
		state.regAa = state.regBz & state.regBw;
		state.regAa = state.regAM ^ state.regAa;
		// regX is built from its incoming value gated by regBz, then mixed with regi, gated by
		// regCf, and XORed with regAi and regM. Its final value therefore depends on the old regX
		// and on both of those terms.
		state.regX = state.regBz & state.regX;
		state.regX = state.regi ^ state.regX;
		state.regX = state.regCf & state.regX;
		state.regAi = state.regBz | state.regAi;
		state.regAi = state.regBw ^ state.regAi;
		state.regX = state.regAi ^ state.regX;
		state.regX = state.regX ^ state.regM;
		// The next statements derive masks of regX and regAm. regAi marks both set, regi marks
		// regX only, regBw and regAH mark regAm only, regAw marks exactly one, and regBp marks
		// either. For example, regX 0b1100 and regAm 0b1010 give regAi 0b1000, regi 0b0100, regAH
		// 0b0010, regAw 0b0110 and regBp 0b1110.
		state.regAi = state.regX & state.regAm;
		state.regBw = state.regAm & ~state.regAi;
		state.regi = state.regX & ~state.regAm;
		// regAM is regX gated by rego. It is extended later by XOR with the regBI term once regBC
		// is known.
		state.regAM = state.rego & state.regX;
		state.regAw = state.regX ^ state.regAm;
		state.regBp = state.regAm | state.regX;
		state.regAH = state.regAm & ~state.regX;
		state.regBy = state.regBz & ~state.regBy;
		state.regBy = state.regd ^ state.regBy;
		state.regBy = state.regCf & ~state.regBy;
		state.regBy = state.regBN ^ state.regBy;
		// regy absorbs the regBy chain. The statements that follow derive masks of the new regy
		// against regAI and regS, which stay unchanged until regAI is rebuilt much later.
		state.regy = state.regBy ^ state.regy;
		state.regBy = state.regy | state.regAI;
		// XORing regAI into (regy OR regAI) leaves only the bits of regy that are not in regAI.
		// For example, regy 0b1100 and regAI 0b1010 give 0b1110 XOR 0b1010 = 0b0100.
		state.regBy = state.regAI ^ state.regBy;
		state.regBy = state.regBy & ~state.regS;
		// regBN holds the complement of the new regy, replacing the value it held a few statements
		// earlier.
		state.regBN = ~state.regy;
		state.regd = state.regAI & ~state.regy;
		state.regd = state.regS | state.regd;
		state.regAo = state.regAI ^ state.regy;
		state.regg = state.regAo & state.regS;
		state.regCD = state.regy | state.regAI;
		state.regBU = state.regBU & state.regBz;
		state.regBU = state.regCm ^ state.regBU;
		state.regBU = state.regCf & ~state.regBU;
		state.regAn = state.regBz & ~state.regAn;
		state.regAn = state.regr ^ state.regAn;
		state.regBU = state.regAn ^ state.regBU;
		// regAP absorbs the regBU/regAn term. The following two assignments both store regAP
		// without the regBs bits, overwriting the scratch values just used.
		state.regAP = state.regBU ^ state.regAP;
		state.regBU = state.regAP & ~state.regBs;
		state.regAn = state.regAP & ~state.regBs;
		state.regBQ = state.regBQ & state.regBz;
		state.regBQ = state.regCj ^ state.regBQ;
		state.regBQ = state.regCf & ~state.regBQ;
		state.regBQ = state.regAa ^ state.regBQ;
		// regQ absorbs the regBQ chain. regBQ is immediately reused as regBu without regQ, and
		// regAa takes the complement of regQ.
		state.regQ = state.regBQ ^ state.regQ;
		state.regBQ = state.regBu & ~state.regQ;
		state.regAa = ~state.regQ;
		// regM, regCr and regCi still hold the values set in the first group, because none of them
		// has been reassigned since. regCj therefore reuses the same masks as the earlier regCF
		// and regCD terms.
		state.regCj = state.regM & ~state.regCr;
		state.regCj = state.regCi ^ state.regCj;
		state.regCj = state.regCj | state.regAy;
		state.regCj = state.regBt ^ state.regCj;
		state.regBB = state.regCj ^ state.regBB;
		state.regCF = state.regBB ^ state.regCF;
		// regBr was an input mask in the very first chain and is now updated by XOR with the
		// accumulated regCF. Its new value selects throughout the regCB to regCk group.
		state.regBr = state.regCF ^ state.regBr;
		state.regCB = state.regCB & ~state.regBr;
		state.regCB = state.regCx ^ state.regCB;
		// regCx's previous value has just been consumed by regCB, so these two statements cannot
		// swap. From here regCx is rebuilt from the new regBr and regAK.
		state.regCx = state.regBr | state.regAK;
		state.regCx = state.regBv ^ state.regCx;
		state.regCx = state.regAT & ~state.regCx;
		state.regCx = state.rega ^ state.regCx;
		state.regCx = state.regCx | state.regAF;
		state.regAS = state.regAS & ~state.regBr;
		state.regAS = state.regBI ^ state.regAS;
		state.regAS = state.regAT & ~state.regAS;
		state.regBM = state.regBr & ~state.regBM;
		state.regBM = state.regCh ^ state.regBM;
		state.regBI = state.regAK & ~state.regBr;
		state.regBI = state.regCh ^ state.regBI;
		state.regAO = state.regBr | state.regAO;
		state.regAO = state.regCy ^ state.regAO;
		state.regAO = state.regAT & ~state.regAO;
		state.regAO = state.regBM ^ state.regAO;
		// In the regW chain, regAT selects and regAF set bits force the inner term to ones before
		// the final XOR with regAO. The result is folded into regBC.
		state.regW = state.regBr | state.regW;
		state.regW = state.regR ^ state.regW;
		state.regW = state.regW & state.regAT;
		state.regW = state.regBI ^ state.regW;
		state.regW = state.regW | state.regAF;
		state.regW = state.regAO ^ state.regW;
		// regBC absorbs the regW term. The next group combines the new regBC with the regX/regAm
		// masks derived earlier, using rego as a gate.
		state.regBC = state.regW ^ state.regBC;
		state.regW = state.regBC & ~state.regX;
		state.regW = state.regAH ^ state.regW;
		state.regW = state.rego & state.regW;
		state.regAO = state.regBC & ~state.regX;
		state.regAO = state.regX ^ state.regAO;
		state.regW = state.regAO ^ state.regW;
		state.regBI = state.regBC & state.regAi;
		state.regBI = state.regAw ^ state.regBI;
		state.regAM = state.regBI ^ state.regAM;
		state.regR = state.regBC & ~state.regAi;
		state.regBM = state.regR & ~state.rego;
		state.regBM = state.regBI ^ state.regBM;
		state.regR = state.rego | state.regR;
		state.regR = state.regAO ^ state.regR;
		state.regAO = state.regBC & ~state.regBp;
		state.regAO = state.regBp ^ state.regAO;
		state.regAO = state.regAO | state.rego;
		state.regBI = state.regBC & state.regBp;
		state.regBI = state.regi ^ state.regBI;
		// regCy had its old value consumed by the regAO chain earlier in this call, so it is free
		// to hold regBC AND regX here.
		state.regCy = state.regBC & state.regX;
		state.regCy = state.regAw ^ state.regCy;
		state.regAw = state.regBC & ~state.regAm;
		state.regAw = state.regAm ^ state.regAw;
		state.regCh = state.regBC & ~state.regAm;
		state.regCh = state.regCh & ~state.rego;
		state.regCh = state.regAw ^ state.regCh;
		state.regAw = state.regBC & state.regAi;
		state.rega = state.regBC & state.regAH;
		state.rega = state.regAm ^ state.rega;
		state.regBv = state.regBC & ~state.regAi;
		state.regBv = state.regAH ^ state.regBv;
		state.regCF = state.regBC & state.regi;
		state.regBB = state.regBC & state.regAm;
		state.regBB = state.regi ^ state.regBB;
		state.regBB = state.regBB & ~state.rego;
		state.regBB = state.regCy ^ state.regBB;
		// regCy is rewritten once more to regX XOR regBC XOR rego, after its previous value was
		// absorbed into regBB.
		state.regCy = state.regX ^ state.regBC;
		state.regCy = state.regCy ^ state.rego;
		state.regBw = state.regBw ^ state.regBC;
		state.regBw = state.rego & ~state.regBw;
		state.regBw = state.regAw ^ state.regBw;
		state.regBp = state.regBC & ~state.regBp;
		state.regBp = state.rego | state.regBp;
		state.regBp = state.rega ^ state.regBp;
		state.regAi = state.regBC & state.regAi;
		state.regAi = state.regAm ^ state.regAi;
		state.regAi = state.rego & state.regAi;
		state.regAi = state.regAw ^ state.regAi;
		// regAK is XORed with regBr to finish regAS, then reused for the regs/regBL chain and
		// again for the regCi term.
		state.regAK = state.regAK ^ state.regBr;
		state.regAS = state.regAK ^ state.regAS;
		state.regAK = state.regBr | state.regCz;
		state.regAK = state.regs ^ state.regAK;
		state.regBL = state.regAK ^ state.regBL;
		state.regBL = state.regBL & ~state.regAF;
		state.regAK = state.regCA & ~state.regBr;
		state.regAK = state.regCC ^ state.regAK;
		// regCi absorbs the regAK term, and regAK is then set to the complement of the new regCi.
		state.regCi = state.regAK ^ state.regCi;
		state.regAK = ~state.regCi;
		state.regs = state.regAJ & state.regBr;
		state.regs = state.regAf ^ state.regs;
		// regI absorbs the regs term. The next statements derive masks of regI and regBu: regs is
		// regI only, rega and regCj are regBu only, regi is both, regBt is exactly one, regAR is
		// either, regCv is regI only, and regCm is NOT regI.
		state.regI = state.regs ^ state.regI;
		state.regs = state.regI & ~state.regBu;
		state.rega = state.regBu & ~state.regI;
		state.regi = state.regI & state.regBu;
		state.regCj = state.regBu & ~state.regi;
		state.regBt = state.regI ^ state.regBu;
		// regr is the exactly-one mask gated by the current regQ. Because regQ is reassigned later
		// in this call, this reads the regQ produced by the regBQ chain.
		state.regr = state.regBt & state.regQ;
		state.regCm = ~state.regI;
		state.regAR = state.regI | state.regBu;
		state.regCv = state.regAR & ~state.regBu;
		state.regCb = state.regBr | state.regCb;
		state.regCb = state.regBk ^ state.regCb;
		state.regCb = state.regCb & state.regAT;
		state.regCA = state.regBr & ~state.regCA;
		state.regCA = state.regCC ^ state.regCA;
		// regBe absorbs the regCA term, and regCA and regCC are then reused as masks of the new
		// regBe with regBs and regAP.
		state.regBe = state.regCA ^ state.regBe;
		state.regCA = state.regBe & state.regBs;
		state.regCC = state.regBe & ~state.regAP;
		state.regCk = state.regBr | state.regCk;
		state.regCk = state.regCg ^ state.regCk;
		state.regBO = state.regCk ^ state.regBO;
		state.regBL = state.regBO ^ state.regBL;
		// regu absorbs the regBL/regBO term built from regBr, regs, regCg and regAF. The new regu
		// is used later with regm and regBK.
		state.regu = state.regBL ^ state.regu;
		state.regt = state.regt & state.regBr;
		state.regt = state.regCz ^ state.regt;
		state.regt = state.regAT & ~state.regt;
		state.regt = state.regCB ^ state.regt;
		state.regt = state.regt & ~state.regAF;
		state.regt = state.regAS ^ state.regt;
		// regBF absorbs the regt chain. regt is then immediately reused as regBF AND regy.
		state.regBF = state.regt ^ state.regBF;
		state.regt = state.regBF & state.regy;
		state.regCg = state.regCg & ~state.regBr;
		state.regCg = state.regAs ^ state.regCg;
		state.regCb = state.regCg ^ state.regCb;
		// regCx was rebuilt from regBr and regAK earlier in this call. Here it takes the
		// regCg/regCb chain and then regU, and the next statements derive regCb, regCg and regAs
		// from it and regS.
		state.regCx = state.regCb ^ state.regCx;
		state.regCx = state.regCx ^ state.regU;
		state.regCb = state.regCx | state.regS;
		state.regCg = state.regCx & state.regS;
		state.regAs = ~ state.regCx;
		state.regAJ = state.regBr | state.regAJ;
		state.regAJ = state.regAf ^ state.regAJ;
		// regBT absorbs the regAJ term, and regAJ then holds the complement of the new regBT.
		state.regBT = state.regAJ ^ state.regBT;
		state.regAJ = ~ state.regBT;
		// regCr and regU are rebuilt. After these statements regU means regC XOR (regM AND NOT
		// regU), no longer the value updated in the first group, and later reads of regU see this.
		state.regCr = state.regM & state.regCr;
		state.regCr = state.regAV ^ state.regCr;
		state.regCr = state.regAy & state.regCr;
		state.regU = state.regM & ~state.regU;
		state.regU = state.regC ^ state.regU;
		state.regCr = state.regU ^ state.regCr;
		state.regCr = state.regE | state.regCr;
		state.regH = state.regU ^ state.regH;
		state.regCr = state.regH ^ state.regCr;
		state.regCr = state.regAc & ~state.regCr;
		state.regCr = state.regAg ^ state.regCr;
		// regj absorbs the regCr chain. The next group derives masks of regj with regAL, regBl and
		// regBi.
		state.regj = state.regCr ^ state.regj;
		state.regCr = state.regj | state.regAL;
		state.regAg = state.regBl | state.regCr;
		state.regAg = state.regj ^ state.regAg;
		state.regH = state.regCr & state.regBi;
		state.regCr = state.regBi & ~state.regCr;
		state.regCr = state.regAg ^ state.regCr;
		state.regAg = state.regAL & ~state.regj;
		state.regC = state.regAL & ~state.regAg;
		state.regBD = state.regAg ^ state.regBD;
		state.regBD = state.regBD & ~state.regBi;
		state.regBD = state.regCc ^ state.regBD;
		state.regBo = state.regAg ^ state.regBo;
		// regM is redefined as regj without regAL. From here regM is no longer the first-group
		// selector, and later reads such as the regM mix into regQ see this new mask.
		state.regM = state.regj & ~state.regAL;
		state.regAy = state.regBi & ~state.regM;
		state.regAy = state.regBo ^ state.regAy;
		state.regJ = state.regAy ^ state.regJ;
		state.regBX = state.regM ^ state.regBX;
		state.regBX = state.regBi & ~ state.regBX;
		state.regBX = state.regC ^ state.regBX;
		state.regBX = state.regBE & ~state.regBX;
		state.regC = state.regAL | state.regM;
		state.regAy = state.regj ^ state.regAL;
		state.regBo = state.regAy & ~state.regBl;
		state.regBo = state.regAy ^ state.regBo;
		state.regBo = state.regBo & state.regBi;
		state.regBo = state.regCc ^ state.regBo;
		state.regBo = state.regBE & ~state.regBo;
		state.regBo = state.regCr ^ state.regBo;
		state.regBo = state.regAl | state.regBo;
		state.regBf = state.regAy ^ state.regBf;
		state.regCr = state.regBf & ~state.regBi;
		state.regCr = state.regBf ^ state.regCr;
		state.regCc = state.regBf & state.regBi;
		state.regBf = state.regBi & ~state.regBf;
		state.regBf = state.regAg ^ state.regBf;
		state.regAg = state.regBl | state.regAy;
		state.regAg = state.regM ^ state.regAg;
		state.regAg = state.regBi & ~state.regAg;
		state.regM = state.regAy ^ state.regBl;
		state.regH = state.regM ^ state.regH;
		state.regBX = state.regH ^ state.regBX;
		state.regBo = state.regBX ^ state.regBo;
		// regA absorbs the regBo chain. A long run of masks follows that combine regA with regI,
		// regBu, regQ, regAR, regCj, regi and regBF.
		state.regA = state.regBo ^ state.regA;
		state.regBo = state.regBF & ~state.regA;
		state.regH = state.regA & state.regAR;
		state.regM = state.regA & state.regs;
		state.regM = state.regCv ^ state.regM;
		state.regAV = state.regA & state.regI;
		state.regAV = state.regBt ^ state.regAV;
		state.regAV = state.regAV & state.regQ;
		state.regAf = state.regA ^ state.regBF;
		state.regAS = state.regA & state.regBu;
		state.regAS = state.regI ^ state.regAS;
		state.regCB = state.regAS & ~state.regQ;
		state.regCz = state.regA & ~state.regI;
		state.regCz = state.regs ^ state.regCz;
		state.regCz = state.regCz & ~state.regQ;
		state.regCv = state.regA & ~state.regCv;
		state.regCv = state.rega ^ state.regCv;
		state.regCv = state.regCv & ~state.regQ;
		state.regs = state.regA & ~state.regi;
		state.regs = state.regAR ^ state.regs;
		state.regBL = state.regA & state.regBu;
		state.regCB = state.regBL ^ state.regCB;
		state.regBL = state.regA & ~state.regCj;
		state.regBL = state.regBt ^ state.regBL;
		state.regBO = state.regQ | state.regBL;
		state.regCk = state.regA & ~state.regI;
		state.regCk = state.regBu ^ state.regCk;
		// regBk and regCk are both set to regQ OR regCk before each is extended by a different
		// XOR, so they diverge only after this point.
		state.regBk = state.regQ | state.regCk;
		state.regCk = state.regQ | state.regCk;
		state.rega = state.regA & state.rega;
		state.rega = state.regQ | state.rega;
		state.regCt = state.regA & state.regBF;
		state.regAt = state.regBF & ~state.regCt;
		state.regBa = state.regBb & state.regCt;
		state.regBx = state.regA | state.regBF;
		state.regAX = state.regBx & ~state.regBF;
		state.regBJ = state.regA & ~state.regBF;
		state.regBR = state.regBb & state.regBJ;
		state.regBY = state.regBb & state.regBJ;
		state.regCa = state.regA & ~state.regCj;
		state.regCa = state.regAR ^ state.regCa;
		state.rega = state.regCa ^ state.rega;
		state.regBO = state.regCa ^ state.regBO;
		state.regCa = state.regA & ~state.regAR;
		state.regCa = state.regAR ^ state.regCa;
		state.regCa = state.regQ | state.regCa;
		state.regCa = state.regH ^ state.regCa;
		state.regH = state.regA & ~state.regCj;
		state.regAu = state.regQ | state.regH;
		state.regAu = state.regBL ^ state.regAu;
		state.regBk = state.regH ^ state.regBk;
		state.regH = state.regA & ~state.regBt;
		state.regBL = state.regH & ~state.regQ;
		state.regBL = state.regs ^ state.regBL;
		state.regr = state.regH ^ state.regr;
		state.regH = state.regA & ~state.regBu;
		state.regH = state.regBu ^ state.regH;
		state.regH = state.regH & ~state.regQ;
		state.regH = state.regAS ^ state.regH;
		state.regAS = state.regA & ~state.regI;
		state.regAS = state.regBt ^ state.regAS;
		state.regCk = state.regAS ^ state.regCk;
		// regQ is rewritten from regAS and regM. Later reads of regQ, including the one in the
		// regr chain after rege, get this value rather than the earlier one.
		state.regQ = state.regAS & ~state.regQ;
		state.regQ = state.regM ^ state.regQ;
		state.regCv = state.regAS ^ state.regCv;
		state.regAR = state.regA & state.regAR;
		state.regAR = state.regi ^ state.regAR;
		state.regBQ = state.regAR ^ state.regBQ;
		state.regAR = state.regj & ~ state.regBl;
		state.regi = state.regAR & state.regBi;
		state.regi = state.regBE & state.regi;
		state.regi = state.regCr ^ state.regi;
		state.regi = state.regAl | state.regi;
		state.regCr = state.regj & state.regAL;
		state.regK = state.regCr ^ state.regK;
		state.regK = state.regK & state.regBi;
		state.regCr = state.regj & ~ state.regBl;
		state.regCr = state.regAy ^ state.regCr;
		state.regAg = state.regCr ^ state.regAg;
		state.regAg = state.regBE & ~state.regAg;
		state.regAg = state.regBf ^ state.regAg;
		state.regAg = state.regAl & state.regAg;
		state.regAg = state.regBX ^ state.regAg;
		// regE absorbs the regAg chain. The following masks compare the new regE with regS and
		// regCx, and regBh stores NOT regE.
		state.regE = state.regAg ^ state.regE;
		state.regAg = state.regS ^ state.regE;
		state.regBX = state.regS & state.regE;
		state.regBf = state.regS & ~state.regE;
		state.regCr = state.regE | state.regBf;
		state.regCr = state.regCr & ~state.regCx;
		state.regAy = state.regE & ~state.regS;
		state.regAS = state.regE & ~state.regAy;
		state.regM = state.regAS & ~state.regCx;
		state.regBt = state.regCx | state.regAS;
		state.regs = state.regS | state.regE;
		state.regBh = ~state.regE;
		state.regAr = state.regBl | state.regj;
		state.regAr = state.regC ^ state.regAr;
		state.regC = state.regBi | state.regAr;
		state.regC = state.regAR ^ state.regC;
		state.regC = state.regBE & state.regC;
		state.regC = state.regBD ^ state.regC;
		state.regi = state.regC ^ state.regi;
		// regO absorbs the regi term, and regi then becomes the complement of the new regO.
		state.regO = state.regi ^ state.regO;
		state.regi = ~state.regO;
		state.regK = state.regAr ^ state.regK;
		state.regK = state.regBE & state.regK;
		state.regCc = state.regAr ^ state.regCc;
		state.regK = state.regCc ^ state.regK;
		state.regK = state.regK & ~ state.regAl;
		state.regK = state.regJ ^ state.regK;
		// regm absorbs the regK chain. The next statements derive masks of regm and regu: regCc is
		// exactly one, regAr is regm only, regC is either, regAR is both, and regBD is NOT regm.
		state.regm = state.regK ^ state.regm;
		state.regK = state.regu & ~state.regm;
		state.regJ = state.regK & ~state.regBs;
		state.regCc = state.regm ^ state.regu;
		state.regAr = state.regm & ~state.regu;
		state.regC = state.regAr | state.regu;
		state.regBD = ~state.regm;
		state.regAR = state.regu & state.regm;
		// regAN here still holds the OR with regAy set in the first group. It is combined with the
		// regU rebuilt above to drive the regAj update.
		state.regAN = state.regU ^ state.regAN;
		state.regAQ = state.regAN ^ state.regAQ;
		state.regAQ = state.regAc & state.regAQ;
		state.regAQ = state.regAv ^ state.regAQ;
		// regAj absorbs the regAQ term. The following group uses regAj as the selector together
		// with regN, regBG, regCp, regAW, regp, regF and regx.
		state.regAj = state.regAQ ^ state.regAj;
		state.regAQ = state.regAj & ~ state.regAW;
		state.regAQ = state.regBG ^ state.regAQ;
		state.regAv = state.regAj & ~ state.regN;
		state.regAv = state.regb ^ state.regAv;
		state.regAv = state.regAv & ~ state.regp;
		state.regAv = state.regAD ^ state.regAv;
		state.regAN = state.regAj & ~ state.regN;
		state.regAN = state.regN ^ state.regAN;
		state.regAN = state.regF | state.regAN;
		state.regU = state.regAj & state.regBG;
		state.regU = state.regN ^ state.regU;
		state.regAU = state.regAj & state.regCp;
		state.regAU = state.regBZ ^ state.regAU;
		// regBj absorbs the regAU term. Its new value is read again much later, in the regb chain,
		// before regBj is reused as scratch.
		state.regBj = state.regAU ^ state.regBj;
		state.regAU = state.regAj & ~ state.regBG;
		state.regAU = state.regb ^ state.regAU;
		state.regAq = state.regAj & state.regCp;
		state.regAN = state.regAq ^ state.regAN;
		state.regAN = state.regx & state.regAN;
		state.regAq = state.regAj & ~ state.regCE;
		state.regAq = state.regp | state.regAq;
		state.regAq = state.regU ^ state.regAq;
		state.regU = state.regAj & ~ state.regAW;
		state.regU = state.regBZ ^ state.regU;
		state.regn = state.regAj & state.regCp;
		state.regn = state.regAW ^ state.regn;
		state.regn = state.regF | state.regn;
		state.regBV = state.regAj & ~ state.regBV;
		state.regBV = state.regBA ^ state.regBV;
		// regCd absorbs the regBV term. Many masks of regCd, regAI, regy and regS follow, and
		// regAI itself is overwritten partway through, so reads after that point see the new
		// regAI.
		state.regCd = state.regBV ^ state.regCd;
		state.regBV = state.regCd & state.regAI;
		state.regBV = state.regBV & ~ state.regy;
		state.regBV = state.regAI ^ state.regBV;
		state.regg = state.regBV ^ state.regg;
		state.regBA = state.regAI & ~ state.regCd;
		state.regBA = state.regBA & ~ state.regy;
		state.regBA = state.regAI ^ state.regBA;
		state.regBH = state.regCd & ~ state.regAI;
		state.regBm = state.regBH & ~ state.regy;
		state.regBm = state.regBH ^ state.regBm;
		state.regBy = state.regBm ^ state.regBy;
		state.regBm = state.regy | state.regBH;
		state.regBm = state.regAI ^ state.regBm;
		state.regBH = state.regy | state.regBH;
		state.regAB = state.regCd | state.regAI;
		state.regAB = state.regAB ^ state.regy;
		state.regAB = state.regAB & state.regS;
		state.regBc = state.regCd & ~ state.regy;
		state.regBc = state.regAI ^ state.regBc;
		state.regBW = state.regS | state.regBc;
		state.regBW = state.regBV ^ state.regBW;
		state.regBV = state.regBc & ~ state.regS;
		state.regBV = state.regAI ^ state.regBV;
		state.regAB = state.regBc ^ state.regAB;
		state.regBc = ~ state.regCd;
		state.regAC = state.regCd ^ state.regAI;
		state.regCD = state.regAC ^ state.regCD;
		state.regAh = state.regS | state.regCD;
		state.regAh = state.regBH ^ state.regAh;
		state.regCD = state.regCD & ~ state.regS;
		state.regBH = state.regy | state.regAC;
		state.regBH = state.regCd ^ state.regBH;
		state.regq = state.regS | state.regBH;
		state.regq = state.regAI ^ state.regq;
		state.regBH = state.regS | state.regBH;
		state.regBH = state.regBm ^ state.regBH;
		state.regBm = state.regy | state.regAC;
		state.regBm = state.regAI ^ state.regBm;
		// regAI is replaced by a value built from regBm and regS. Every later regAI read, such as
		// the regG-gated update, uses this value.
		state.regAI = state.regBm & ~ state.regS;
		state.regAI = state.regBm ^ state.regAI;
		state.regBm = state.regAC ^ state.regy;
		state.regd = state.regBm ^ state.regd;
		state.regBm = state.regAC & ~ state.regy;
		state.regBm = state.regCd ^ state.regBm;
		state.regCD = state.regBm ^ state.regCD;
		state.regAC = state.regAC & state.regS;
		state.regAC = state.regAo ^ state.regAC;
		state.regCd = state.regCd & ~ state.regS;
		state.regCd = state.regBA ^ state.regCd;
		state.regBS = state.regAj & ~ state.regBS;
		state.regBS = state.regCq ^ state.regBS;
		// regc absorbs the regBS term. The next large group combines the new regc with regBF,
		// regBb, regk, regBT, regO and regI.
		state.regc = state.regBS ^ state.regc;
		state.regBS = state.regBb & state.regc;
		state.regBS = state.regAf ^ state.regBS;
		state.regCq = state.regBF & state.regc;
		state.regAX = state.regc | state.regAX;
		state.regAX = state.regBo ^ state.regAX;
		state.regBA = state.regc & ~ state.regy;
		state.regAo = state.regBA ^ state.regBF;
		state.regBm = state.regBF & state.regBA;
		state.regBm = state.regBA ^ state.regBm;
		state.regBm = state.regBm & state.regBT;
		state.regBA = state.regBx & ~ state.regc;
		state.regBA = state.regBJ ^ state.regBA;
		state.regAx = state.regc | state.regAt;
		state.regAx = state.regk & ~ state.regAx;
		state.regCt = state.regCt ^ state.regc;
		state.regBa = state.regCt ^ state.regBa;
		state.regBa = state.regk & ~ state.regBa;
		state.regBa = state.regBS ^ state.regBa;
		state.regBS = state.regc | state.regBx;
		state.regBS = state.regBx ^ state.regBS;
		state.regBR = state.regBS ^ state.regBR;
		state.regBR = state.regk & state.regBR;
		state.regCt = state.regc | state.regy;
		state.regCn = state.regBF & ~ state.regCt;
		state.regCn = state.regCt ^ state.regCn;
		state.regCn = state.regBT | state.regCn;
		state.regBm = state.regCt ^ state.regBm;
		state.regBq = state.regBF & state.regCt;
		state.regAZ = state.regBT | state.regCt;
		state.regz = state.regBF & state.regCt;
		state.regz = state.regy ^ state.regz;
		state.regCn = state.regz ^ state.regCn;
		state.regCn = state.regCn & ~ state.regO;
		state.regCt = state.regCt & ~ state.regy;
		state.regz = state.regBo & ~ state.regc;
		state.regz = state.regAf ^ state.regz;
		state.regBP = state.regBb & ~ state.regz;
		state.regAz = state.regBb & state.regz;
		state.regBd = ~ state.regc;
		state.regCG = state.regc | state.regBx;
		state.regCG = state.regAt ^ state.regCG;
		state.regCG = state.regBb & state.regCG;
		state.regCG = state.regAX ^ state.regCG;
		state.regAX = state.regc | state.regBF;
		state.regAX = state.regBx ^ state.regAX;
		state.regCo = state.regBb & ~ state.regAX;
		state.regAk = state.regy & ~ state.regc;
		state.regCH = state.regBF & state.regAk;
		state.regCH = state.regCH & ~ state.regBT;
		state.regCI = state.regBT | state.regAk;
		state.regCI = state.regAo ^ state.regCI;
		state.regAo = state.regBF & state.regAk;
		state.regAk = state.regAk & state.regBT;
		state.regCJ = state.regBJ & ~ state.regc;
		state.regCJ = state.regk & ~ state.regCJ;
		state.regCK = state.regc ^ state.regy;
		state.regCL = state.regCK & ~ state.regBT;
		state.regCM = state.regBF & ~ state.regCK;
		state.regCM = state.regy ^ state.regCM;
		state.regAk = state.regCM ^ state.regAk;
		state.regAk = state.regO | state.regAk;
		state.regAk = state.regBm ^ state.regAk;
		state.regAo = state.regCK ^ state.regAo;
		state.regCL = state.regAo ^ state.regCL;
		state.regCL = state.regCL & ~ state.regO;
		state.regAo = state.regBx & ~ state.regc;
		state.regAo = state.regAf ^ state.regAo;
		state.regAo = state.regBb & state.regAo;
		state.regAo = state.regz ^ state.regAo;
		state.regAx = state.regAo ^ state.regAx;
		state.regAx = state.regI | state.regAx;
		state.regAf = state.regAf & ~ state.regc;
		state.regAz = state.regAf ^ state.regAz;
		state.regAt = state.regc | state.regAt;
		state.regAt = state.regBF ^ state.regAt;
		state.regAo = state.regAt | state.regBb;
		state.regAo = state.regz ^ state.regAo;
		state.regCJ = state.regAo ^ state.regCJ;
		state.regAx = state.regCJ ^ state.regAx;
		// regT absorbs the regAx chain, which mixes regAo, regCJ and the regI-gated term.
		state.regT = state.regAx ^ state.regT;
		state.regBP = state.regAt ^ state.regBP;
		state.regBx = state.regBx & ~ state.regc;
		state.regBx = state.regBF ^ state.regBx;
		state.regCo = state.regBx ^ state.regCo;
		state.regBx = state.regBx & ~ state.regBb;
		state.regBx = state.regAX ^ state.regBx;
		state.regBR = state.regBx ^ state.regBR;
		state.regBR = state.regI | state.regBR;
		state.regBx = state.regc & state.regy;
		state.regAX = state.regBT | state.regBx;
		state.regAX = state.regt ^ state.regAX;
		state.regAX = state.regO | state.regAX;
		state.regBq = state.regBx ^ state.regBq;
		state.regt = state.regBF & state.regBx;
		state.regAt = state.regO | state.regt;
		state.regAX = state.regt ^ state.regAX;
		state.regt = state.regBF & ~ state.regBx;
		state.regt = state.regc ^ state.regt;
		state.regt = state.regt & ~ state.regBT;
		state.regt = state.regBq ^ state.regt;
		state.regBq = state.regBF & ~ state.regBx;
		state.regBq = state.regBT | state.regBq;
		state.regBq = state.regCK ^ state.regBq;
		state.regAt = state.regBq ^ state.regAt;
		state.regCq = state.regBx ^ state.regCq;
		state.regBq = state.regBF & ~ state.regBx;
		state.regBq = state.regy ^ state.regBq;
		state.regCH = state.regBq ^ state.regCH;
		state.regCH = state.regCH & ~ state.regO;
		state.regCH = state.regCI ^ state.regCH;
		state.regBx = state.regy & ~ state.regBx;
		state.regBx = state.regBF & ~ state.regBx;
		state.regBx = state.regCt ^ state.regBx;
		state.regBx = state.regBT & ~ state.regBx;
		state.regCt = state.regBF & state.regc;
		state.regCt = state.regc ^ state.regCt;
		state.regCt = state.regCt & ~ state.regBT;
		state.regCt = state.regCq ^ state.regCt;
		state.regCq = state.regBF & ~ state.regc;
		state.regCq = state.regBF ^ state.regCq;
		state.regy = state.regCq & ~ state.regBb;
		state.regy = state.regBS ^ state.regy;
		state.regy = state.regk & ~ state.regy;
		state.regy = state.regCG ^ state.regy;
		// regBR, built earlier in this call, is combined with the regy chain and regN. regN is
		// reassigned only later, so this reads the incoming regN.
		state.regBR = state.regy ^ state.regBR;
		state.regBR = state.regBR ^ state.regN;
		state.regCq = state.regBb & state.regCq;
		state.regCq = state.regBA ^ state.regCq;
		state.regCq = state.regk & state.regCq;
		state.regCq = state.regCo ^ state.regCq;
		state.regCq = state.regCq & ~ state.regI;
		state.regCq = state.regBa ^ state.regCq;
		// regAe absorbs the term and is then complemented. For example, old bit 1 and term bit 1
		// give 0, which becomes 1.
		state.regAe = state.regCq ^ state.regAe;
		state.regAe = ~ state.regAe;
		state.regBo = state.regBo & ~ state.regc;
		state.regBo = state.regA ^ state.regBo;
		state.regBY = state.regBo ^ state.regBY;
		state.regBY = state.regk & ~ state.regBY;
		state.regBY = state.regBP ^ state.regBY;
		state.regBP = state.regBF & state.regc;
		state.regBP = state.regCK ^ state.regBP;
		state.regBx = state.regBP ^ state.regBx;
		state.regCn = state.regBx ^ state.regCn;
		state.regAZ = state.regBP ^ state.regAZ;
		state.regAZ = state.regAZ & ~ state.regO;
		state.regAZ = state.regCt ^ state.regAZ;
		state.regBT = state.regBP & ~ state.regBT;
		state.regBT = state.regCM ^ state.regBT;
		state.regBT = state.regO | state.regBT;
		state.regBT = state.regt ^ state.regBT;
		state.regc = state.regBJ ^ state.regc;
		state.regc = state.regBb & ~ state.regc;
		state.regc = state.regAf ^ state.regc;
		state.regc = state.regk & state.regc;
		state.regc = state.regAz ^ state.regc;
		state.regc = state.regI | state.regc;
		state.regc = state.regBY ^ state.regc;
		// regBE absorbs the regc chain, which ends gated by regI and XORed with regBY.
		state.regBE = state.regc ^ state.regBE;
		state.regBG = state.regAj & ~ state.regBG;
		state.regAD = state.regAj & ~ state.regAD;
		state.regAD = state.regh ^ state.regAD;
		state.regAD = state.regF | state.regAD;
		state.regAD = state.regAU ^ state.regAD;
		state.regAD = state.regx & ~ state.regAD;
		state.regAU = state.regAj & ~ state.regh;
		state.regc = state.regAU & ~ state.regp;
		state.regc = state.regAj ^ state.regc;
		state.regn = state.regc ^ state.regn;
		state.regn = state.regx & ~ state.regn;
		state.regAU = state.regp | state.regAU;
		state.regb = state.regAj & state.regb;
		state.regb = state.regN ^ state.regb;
		state.regb = state.regb & state.regp;
		// regN is rebuilt from regAj, regBZ, regh, regp, regAQ, regF and regAq. The result feeds
		// regAD and then regY.
		state.regN = state.regAj & ~ state.regBZ;
		state.regN = state.regh ^ state.regN;
		state.regN = state.regp | state.regN;
		state.regN = state.regAQ ^ state.regN;
		state.regN = state.regF | state.regN;
		state.regN = state.regAq ^ state.regN;
		state.regAD = state.regN ^ state.regAD;
		// regY absorbs the regAD term, and regAD then holds NOT regY.
		state.regY = state.regAD ^ state.regY;
		state.regAD = ~ state.regY;
		state.regBZ = state.regBZ ^ state.regAj;
		state.regAU = state.regBZ ^ state.regAU;
		state.regBg = state.regAj & ~ state.regBg;
		state.regBg = state.regAA ^ state.regBg;
		// regw absorbs the regBg term. The next group gates its terms by regE, which already holds
		// its updated value.
		state.regw = state.regBg ^ state.regw;
		state.regCF = state.regw & ~ state.regCF;
		state.regCF = state.regBM ^ state.regCF;
		state.regAM = state.regw & ~ state.regAM;
		state.regAM = state.regAO ^ state.regAM;
		state.regAM = state.regE & state.regAM;
		state.regW = state.regw & state.regW;
		state.regW = state.regBw ^ state.regW;
		state.regAM = state.regW ^ state.regAM;
		// regAd absorbs the regAM term and is stored complemented.
		state.regAd = state.regAM ^ state.regAd;
		state.regAd = ~ state.regAd;
		state.regBv = state.regw & state.regBv;
		state.regBv = state.regBp ^ state.regBv;
		state.regAH = state.regw & state.regAH;
		state.regAH = state.regR ^ state.regAH;
		state.regAH = state.regE & ~ state.regAH;
		state.regAH = state.regCF ^ state.regAH;
		// regD absorbs the regAH chain, whose last gate is regE without the regAH mix.
		state.regD = state.regAH ^ state.regD;
		state.regCh = state.regw & ~ state.regCh;
		state.regCh = state.regCy ^ state.regCh;
		state.regAw = state.regw & ~ state.regAw;
		state.regAw = state.regAi ^ state.regAw;
		state.regAw = state.regAw & state.regE;
		state.regAw = state.regCh ^ state.regAw;
		// regBi absorbs the regAw term built from regw, regAi, regE and regCh.
		state.regBi = state.regAw ^ state.regBi;
		state.regBI = state.regw & state.regBI;
		state.regBI = state.regBB ^ state.regBI;
		state.regBI = state.regE & ~ state.regBI;
		state.regBI = state.regBv ^ state.regBI;
		// regZ absorbs the regBI chain and is stored complemented.
		state.regZ = state.regBI ^ state.regZ;
		state.regZ = ~ state.regZ;
		state.regAY = state.regAj & state.regAY;
		state.regAY = state.regB ^ state.regAY;
		// rege absorbs the regAY term. The following chains use the new rege as selector and gate
		// several of them by regY, which was updated above.
		state.rege = state.regAY ^ state.rege;
		state.regCa = state.rege & ~ state.regCa;
		state.regCa = state.regAu ^ state.regCa;
		state.regr = state.rege & state.regr;
		state.regr = state.regQ ^ state.regr;
		state.regr = state.regY | state.regr;
		state.regBk = state.rege & ~ state.regBk;
		state.regBk = state.regBQ ^ state.regBk;
		state.regBk = state.regBk & ~ state.regY;
		state.regBO = state.rege & ~ state.regBO;
		state.regBO = state.regCv ^ state.regBO;
		state.regr = state.regBO ^ state.regr;
		// regh absorbs the regr chain and is stored complemented.
		state.regh = state.regr ^ state.regh;
		state.regh = ~ state.regh;
		state.regAV = state.rege & ~ state.regAV;
		state.regAV = state.regH ^ state.regAV;
		state.regBL = state.rege & state.regBL;
		state.regBL = state.regCj ^ state.regBL;
		state.regBL = state.regY | state.regBL;
		state.regBL = state.regCa ^ state.regBL;
		// regCf absorbs the regBL chain and is stored complemented.
		state.regCf = state.regBL ^ state.regCf;
		state.regCf = ~ state.regCf;
		state.regCz = state.rege & ~ state.regCz;
		state.regCz = state.rega ^ state.regCz;
		state.regBk = state.regCz ^ state.regBk;
		// regV absorbs the regBk term, which combines the rege-selected regBQ value, masked by
		// regY, with regCz.
		state.regV = state.regBk ^ state.regV;
		state.regCB = state.rege & state.regCB;
		state.regCB = state.regCk ^ state.regCB;
		state.regCB = state.regY | state.regCB;
		state.regCB = state.regAV ^ state.regCB;
		// regv absorbs the regCB chain, and regCB is then reused for the regCu/regb terms.
		state.regv = state.regCB ^ state.regv;
		state.regCB = state.regAj & ~ state.regAW;
		state.regCB = state.regAW ^ state.regCB;
		state.regCu = state.regCB ^ state.regCu;
		state.regCu = state.regCu & ~ state.regF;
		state.regCu = state.regAv ^ state.regCu;
		state.regCu = state.regx & ~ state.regCu;
		state.regb = state.regCB ^ state.regb;
		state.regb = state.regF | state.regb;
		state.regb = state.regBj ^ state.regb;
		state.regCu = state.regb ^ state.regCu;
		// regAc absorbs the regCu term. The next group derives masks of regAc with regS, regE,
		// regAy, regCx, regCi and regX.
		state.regAc = state.regCu ^ state.regAc;
		state.regCu = state.regS ^ state.regAc;
		state.regb = state.regAc | state.regs;
		state.regb = state.regAg ^ state.regb;
		state.regb = state.regCx | state.regb;
		state.regBj = state.regAc | state.regE;
		state.regBj = state.regAg ^ state.regBj;
		state.regM = state.regBj ^ state.regM;
		state.regBj = state.regAy & ~ state.regAc;
		state.regCr = state.regBj ^ state.regCr;
		state.regCr = state.regCi | state.regCr;
		state.regAv = state.regAc | state.regAy;
		state.regAv = state.regE ^ state.regAv;
		state.regAW = state.regAg & ~ state.regAc;
		state.regs = state.regAc | state.regs;
		state.regs = state.regS ^ state.regs;
		state.regAV = state.regCx | state.regs;
		state.regCb = state.regs ^ state.regCb;
		state.regCb = state.regCi | state.regCb;
		state.regY = state.regBX & ~ state.regAc;
		state.regY = state.regY & ~ state.regCx;
		state.regY = state.regCi | state.regY;
		state.regCk = state.regAc | state.regE;
		state.regCk = state.regAS ^ state.regCk;
		state.regAS = state.regAy & ~ state.regAc;
		state.regAS = state.regAy ^ state.regAS;
		state.regAS = state.regCx | state.regAS;
		state.regBk = state.regE & ~ state.regAc;
		state.regAS = state.regBk ^ state.regAS;
		state.regBk = state.regAc | state.regE;
		state.regBk = state.regE ^ state.regBk;
		state.regBk = state.regBk & ~ state.regCx;
		state.regBk = state.regAW ^ state.regBk;
		state.regAW = state.regBf & ~ state.regAc;
		state.regAW = state.regBf ^ state.regAW;
		state.regCz = state.regCx | state.regAW;
		state.regCz = state.regCu ^ state.regCz;
		state.regCu = state.regS & ~ state.regAc;
		state.regCu = state.regE ^ state.regCu;
		state.regb = state.regCu ^ state.regb;
		state.regY = state.regb ^ state.regY;
		state.regCu = state.regCx & state.regCu;
		state.regCu = state.regBj ^ state.regCu;
		state.regCb = state.regCu ^ state.regCb;
		state.regCb = state.regCb & ~ state.regX;
		state.regS = state.regAc | state.regS;
		state.regS = state.regAy ^ state.regS;
		state.regAV = state.regS ^ state.regAV;
		state.regS = state.regAc | state.regAy;
		state.regS = state.regS & ~ state.regCx;
		state.regS = state.regs ^ state.regS;
		state.regS = state.regCi | state.regS;
		state.regS = state.regBk ^ state.regS;
		state.regCb = state.regS ^ state.regCb;
		// regCb is XORed with regAj, then stored complemented as the final value for this call.
		state.regCb = state.regCb ^ state.regAj;
		state.regCb = ~ state.regCb;
		// regS becomes NOT regAc. The preceding terms already consumed the earlier regS, so they
		// must stay above this statement.
		state.regS = ~ state.regAc;
		state.regBk = state.regAy & ~ state.regAc;
		state.regBk = state.regBX ^ state.regBk;
		state.regBX = state.regCx | state.regBk;
		state.regBX = state.regAW ^ state.regBX;
		state.regBX = state.regBX & ~ state.regCi;
		state.regBX = state.regM ^ state.regBX;
		state.regBk = state.regBk & ~ state.regCx;
		state.regBk = state.regCk ^ state.regBk;
		state.regBk = state.regBk & ~ state.regCi;
		state.regBk = state.regCz ^ state.regBk;
		state.regCz = state.regBf & ~ state.regAc;
		state.regCz = state.regAg ^ state.regCz;
		state.regCg = state.regCz ^ state.regCg;
		state.regCg = state.regCi | state.regCg;
		state.regCg = state.regAS ^ state.regCg;
		state.regCg = state.regX | state.regCg;
		state.regCg = state.regBX ^ state.regCg;
		// regj is updated a second time in this call, XORing the regCg chain into the value regj
		// received after the regCr chain.
		state.regj = state.regCg ^ state.regj;
		state.regCx = state.regCz & ~ state.regCx;
		state.regCx = state.regAv ^ state.regCx;
		state.regCr = state.regCx ^ state.regCr;
		state.regCr = state.regCr & ~ state.regX;
		state.regCr = state.regBk ^ state.regCr;
		// regBr is likewise updated a second time, absorbing the regCr chain into the value set in
		// the second group.
		state.regBr = state.regCr ^ state.regBr;
		state.regAy = state.regAc | state.regAy;
		state.regAy = state.regBf ^ state.regAy;
		state.regBt = state.regAy ^ state.regBt;
		state.regBt = state.regBt & ~ state.regCi;
		state.regBt = state.regAV ^ state.regBt;
		state.regBt = state.regX | state.regBt;
		state.regBt = state.regY ^ state.regBt;
		// regBz takes its second XOR update of this call and is then stored complemented.
		state.regBz = state.regBt ^ state.regBz;
		state.regBz = ~ state.regBz;
		state.regCB = state.regp | state.regCB;
		state.regCB = state.regCB & ~ state.regF;
		state.regCB = state.regAU ^ state.regCB;
		state.regn = state.regCB ^ state.regn;
		// regG absorbs the regn term. The next group selects by the new regG, and several of its
		// results are stored complemented.
		state.regG = state.regn ^ state.regG;
		state.regCL = state.regG | state.regCL;
		state.regCL = state.regBT ^ state.regCL;
		// regL absorbs the regCL term, which is regG OR regCL XOR regBT.
		state.regL = state.regCL ^ state.regL;
		state.regBH = state.regG & ~ state.regBH;
		state.regBH = state.regg ^ state.regBH;
		state.regBH = state.regCi & ~ state.regBH;
		state.regBW = state.regG & state.regBW;
		state.regBW = state.regAB ^ state.regBW;
		state.regBW = state.regBW & ~ state.regCi;
		state.regCd = state.regG & state.regCd;
		state.regCd = state.regCi | state.regCd;
		state.regAZ = state.regAZ | state.regG;
		state.regAZ = state.regCn ^ state.regAZ;
		// regAL absorbs the regAZ term built from regG and regCn.
		state.regAL = state.regAZ ^ state.regAL;
		state.regAI = state.regG & ~ state.regAI;
		state.regAI = state.regd ^ state.regAI;
		state.regBW = state.regAI ^ state.regBW;
		// regAF absorbs the regBW term and is then complemented. regBH likewise takes regAI and
		// regF before its own complement.
		state.regAF = state.regBW ^ state.regAF;
		state.regAF = ~ state.regAF;
		state.regBH = state.regAI ^ state.regBH;
		state.regBH = state.regBH ^ state.regF;
		state.regBH = ~ state.regBH;
		state.regAh = state.regG & state.regAh;
		state.regAh = state.regCD ^ state.regAh;
		state.regCd = state.regAh ^ state.regCd;
		// regP absorbs the regCd term, which mixes the regG-gated regAh with regCi.
		state.regP = state.regCd ^ state.regP;
		state.regAk = state.regAk & ~ state.regG;
		state.regAk = state.regCH ^ state.regAk;
		// regAp absorbs the regAk term, and regAG then absorbs the new regCi.
		state.regAp = state.regAk ^ state.regAp;
		state.regq = state.regG & ~ state.regq;
		state.regq = state.regBy ^ state.regq;
		state.regCi = state.regq & ~ state.regCi;
		state.regBV = state.regG & ~ state.regBV;
		state.regBV = state.regAC ^ state.regBV;
		state.regCi = state.regBV ^ state.regCi;
		state.regAG = state.regCi ^ state.regAG;
		state.regAX = state.regAX & ~ state.regG;
		state.regAX = state.regAt ^ state.regAX;
		// regAX is XORed with regp and complemented as its final value. regp is reassigned only
		// later in this call, so this reads the incoming regp.
		state.regAX = state.regAX ^ state.regp;
		state.regAX = ~ state.regAX;
		state.regCp = state.regAj & state.regCp;
		state.regCp = state.regCE ^ state.regCp;
		state.regCE = state.regCp & ~ state.regp;
		state.regCE = state.regBG ^ state.regCE;
		state.regF = state.regCE & ~ state.regF;
		state.regCp = state.regp | state.regCp;
		state.regCp = state.regU ^ state.regCp;
		state.regF = state.regCp ^ state.regF;
		state.regAN = state.regF ^ state.regAN;
		// regBK absorbs the regAN term. The final group derives masks of regBK with regBs, regBe,
		// regu, regm and regAP, and gates several of them by rege.
		state.regBK = state.regAN ^ state.regBK;
		state.regAN = state.regBe & ~ state.regBK;
		state.regAR = state.regAR & ~ state.regBK;
		state.regAR = state.regu ^ state.regAR;
		state.regAR = state.regAR & state.regBs;
		state.regF = state.regAP & state.regBK;
		state.regCp = state.regF & ~ state.regBs;
		state.regCp = state.regBe & state.regCp;
		state.regCp = state.regBC & ~ state.regCp;
		state.regU = state.regC & ~ state.regBK;
		state.regU = state.regu ^ state.regU;
		state.regp = state.regBs | state.regBK;
		state.regCE = state.regp & ~ state.regBe;
		state.regp = state.regp | state.regBe;
		state.regBG = state.regu & ~ state.regBK;
		state.regBG = state.regAr ^ state.regBG;
		state.regBG = state.regBs & ~ state.regBG;
		state.regAj = state.regm & ~ state.regBK;
		state.regAj = state.regu ^ state.regAj;
		state.regAj = state.regBs | state.regAj;
		state.regAj = state.regCc ^ state.regAj;
		state.regAj = state.rege & ~ state.regAj;
		state.regAt = state.regBK | state.regu;
		state.regAt = state.regCc ^ state.regAt;
		state.regCi = state.regAt & ~ state.regBs;
		state.regCi = state.regU ^ state.regCi;
		state.regAR = state.regAt ^ state.regAR;
		state.regAj = state.regAR ^ state.regAj;
		state.regAR = state.regAP & ~ state.regBK;
		state.regAt = state.regAR & ~ state.regBs;
		state.regAt = state.regF ^ state.regAt;
		state.regAN = state.regAt ^ state.regAN;
		state.regAt = state.regBe & state.regAR;
		state.regU = state.regAR & ~ state.regBs;
		state.regCC = state.regU ^ state.regCC;
		state.regCC = state.regBC & state.regCC;
		state.regCC = state.regCE ^ state.regCC;
		state.regCC = state.regCC & ~ state.regAm;
		state.regAR = state.regAR ^ state.regBs;
		state.regAR = state.regAR ^ state.regBe;
		state.regCE = state.regBK | state.regCc;
		state.regCE = state.regu ^ state.regCE;
		state.regU = state.regBK | state.regu;
		state.regU = state.regK ^ state.regU;
		state.regU = state.regU & ~ state.regBs;
		state.regBV = state.regBK | state.regm;
		state.regBV = state.regu ^ state.regBV;
		state.regBV = state.regBs & ~ state.regBV;
		state.regBV = state.regCc ^ state.regBV;
		state.regBV = state.rege & state.regBV;
		state.regAC = state.regBK & ~ state.regBs;
		state.regAC = state.regF ^ state.regAC;
		state.regK = state.regK & ~ state.regBK;
		state.regK = state.regBs | state.regK;
		state.regK = state.regCE ^ state.regK;
		state.regBV = state.regK ^ state.regBV;
		state.regCc = state.regBK | state.regCc;
		state.regCc = state.regm ^ state.regCc;
		state.regU = state.regCc ^ state.regU;
		state.regU = state.rege & state.regU;
		state.regU = state.regCi ^ state.regU;
		// regCi is overwritten once more. Its value here combines regU, regBu and regAj and is
		// folded into regl.
		state.regCi = state.regU & state.regBu;
		state.regCi = state.regAj ^ state.regCi;
		state.regl = state.regCi ^ state.regl;
		state.regU = state.regBu | state.regU;
		state.regU = state.regAj ^ state.regU;
		// regAT absorbs regU OR regBu XOR regAj.
		state.regAT = state.regU ^ state.regAT;
		state.regBG = state.regCc ^ state.regBG;
		state.regBG = state.rege & ~ state.regBG;
		state.regCc = state.regBs | state.regBK;
		// regU finishes as the complement of regBK. This is the last write of the call, so this is
		// the regU value left in the state.
		state.regU = ~ state.regBK;
	}
}
