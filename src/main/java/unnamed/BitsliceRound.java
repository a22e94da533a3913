/*
 * Applies a fixed, branch-free sequence of bitwise AND, OR, XOR and AND-NOT steps to the integral
 * fields of one CipherState object, rewriting many of them in place. BitsliceRound takes that
 * object at construction and keeps it. Each processBlock call reads and overwrites its fields in
 * one fixed order. The operators are bitwise, so each bit position of the fields is computed
 * independently of the others. Many fields are overwritten part-way through and read again later,
 * so the order of statements decides which value each step sees.
 */
package unnamed;

/**
 * Keeps one CipherState reference and implements BlockTransform by changing that object's fields.
 * It has no other fields, so everything a call reads or produces goes through the state object,
 * and any other code holding the same CipherState sees the changed fields.
 */
final class BitsliceRound implements BlockTransform {
    /**
     * Stores the given reference as is, with no copy and no null check. A null state is only
     * detected when processBlock first dereferences it, which throws NullPointerException.
     */
    BitsliceRound(final CipherState state) {
        this.state = state;
    }

    // Runs a fixed network of bitwise gates over the shared state words; the arrays are not read or written.
    @Override
    public void processBlock(final byte[] plaintext, final byte[] ciphertext) {
        // Each statement below is a two-input gate whose result replaces a state field, so the
        // method behaves like a straight-line program over named registers. One field may hold
        // several unrelated intermediate values over the method, and each read sees whatever was
        // last written above it. Here ce becomes bq ^ ce ^ z and is folded into bS; ce is then
        // replaced a few steps later without being read in between.
        this.state.ce = this.state.bq ^ this.state.ce;
        this.state.ce = this.state.ce ^ this.state.z;
        this.state.bS = this.state.ce ^ this.state.bS;
        // br becomes (z & br) ^ bU, using the bU value on entry. The statement after next
        // overwrites bU with b ^ ad, so moving these lines past it would fold the wrong bU into
        // br. This br is read again when av and bw are built.
        this.state.br = this.state.z & this.state.br;
        this.state.br = this.state.bU ^ this.state.br;
        // bU and ce now hold b ^ ad and b ^ ad ^ N. ce keeps that value, and is read twice, until
        // the i/G products further down replace it.
        this.state.bU = this.state.b ^ this.state.ad;
        this.state.ce = this.state.bU ^ this.state.N;
        // (N | bU) ^ bU leaves exactly the bits set in N but not in bU, so bq equals N & ~bU. For
        // N = 1100 and bU = 1010 the OR is 1110 and the XOR gives 0100. That value is then folded
        // into av.
        this.state.bq = this.state.N | this.state.bU;
        this.state.bq = this.state.bU ^ this.state.bq;
        this.state.av = this.state.bq ^ this.state.av;
        // N | bU is computed again because bq was overwritten in between. Masking with ~al and XOR
        // with bZ gives the term folded into bP.
        this.state.bq = this.state.N | this.state.bU;
        this.state.bq = this.state.bq & ~this.state.al;
        this.state.bq = this.state.bZ ^ this.state.bq;
        this.state.bP = this.state.bq ^ this.state.bP;
        // bq is rebuilt as (b & ~N) ^ ad, widened by al, XORed with bI, widened by V, and finally
        // XORed with the av just updated, so this chain must follow that update. The result is
        // consumed when bI is finished for ai.
        this.state.bq = this.state.b & ~this.state.N;
        this.state.bq = this.state.ad ^ this.state.bq;
        this.state.bq = this.state.al | this.state.bq;
        this.state.bq = this.state.bI ^ this.state.bq;
        this.state.bq = this.state.V | this.state.bq;
        this.state.bq = this.state.av ^ this.state.bq;
        // av is reused. It takes (b ^ r) & z, XORed with bR, which still holds its incoming value
        // because bR is only reassigned a few steps later. Then al & ~av keeps only the al bits
        // where that value is 0, br is XORed in, and the result flows into aV and then A.
        this.state.av = this.state.b ^ this.state.r;
        this.state.av = this.state.av & this.state.z;
        this.state.av = this.state.bR ^ this.state.av;
        this.state.av = this.state.al & ~this.state.av;
        this.state.av = this.state.br ^ this.state.av;
        this.state.aV = this.state.av ^ this.state.aV;
        // A is updated in place by XOR. aV and av are then rebuilt from the new A and Q as A & ~Q
        // and Q | A, so they must come after the update. Both are read again only once e is known.
        this.state.A = this.state.aV ^ this.state.A;
        this.state.aV = this.state.A & ~this.state.Q;
        this.state.av = this.state.Q | this.state.A;
        // bR becomes ad & b, a common factor of the next terms. bI = ((bR & al) ^ bL) & ~V, while
        // bF and then as absorb bR through XOR before as is widened by V.
        this.state.bR = this.state.ad & this.state.b;
        this.state.bI = this.state.bR & this.state.al;
        this.state.bI = this.state.bL ^ this.state.bI;
        this.state.bI = this.state.bI & ~this.state.V;
        this.state.bF = this.state.bR ^ this.state.bF;
        this.state.as = this.state.bF ^ this.state.as;
        this.state.as = this.state.V | this.state.as;
        // bF is rebuilt as al | ((bR & ~N) ^ bU), XOR ce, using bU = b ^ ad and ce = b ^ ad ^ N.
        // It then flows through aH into ag.
        this.state.bF = this.state.bR & ~this.state.N;
        this.state.bF = this.state.bU ^ this.state.bF;
        this.state.bF = this.state.al | this.state.bF;
        this.state.bF = this.state.ce ^ this.state.bF;
        // aH becomes ((bF ^ aH) | F) ^ au. au is read here before it is overwritten two statements
        // later, so the order cannot be swapped. ag is updated by XOR with this aH, and then aH
        // and au are recomputed as Q & ~ag and A & ~ag from the new ag.
        this.state.aH = this.state.bF ^ this.state.aH;
        this.state.aH = this.state.aH | this.state.F;
        this.state.aH = this.state.au ^ this.state.aH;
        this.state.ag = this.state.aH ^ this.state.ag;
        this.state.aH = this.state.Q & ~this.state.ag;
        this.state.au = this.state.A & ~this.state.ag;
        // bF = aN ^ (N | bR) reads the incoming aN, which the next two statements replace. The
        // replacement is (bR & ~N) ^ bR, which equals bR & N. For example, bR = 1010 and N = 0110
        // give bR & ~N = 1000, and XOR with bR gives 0010.
        this.state.bF = this.state.N | this.state.bR;
        this.state.bF = this.state.aN ^ this.state.bF;
        this.state.aN = this.state.bR & ~this.state.N;
        this.state.aN = this.state.bR ^ this.state.aN;
        // bU = (aN & ~al) ^ aL is absorbed by bI. bI is then widened by F, XORed with the bq chain
        // from above, and folded into ai. The new ai then drives a group of terms built from g, M
        // and o.
        this.state.bU = this.state.aN & ~this.state.al;
        this.state.bU = this.state.aL ^ this.state.bU;
        this.state.bI = this.state.bU ^ this.state.bI;
        this.state.bI = this.state.bI | this.state.F;
        this.state.bI = this.state.bq ^ this.state.bI;
        this.state.ai = this.state.bI ^ this.state.ai;
        // bI keeps g & ai, and bq becomes ai ^ (g & ~ai & o). With ai = 0 that is g & o; with ai =
        // 1 it is 1, because g & ~ai is then 0. bh is XORed with ai before bh is reused.
        this.state.bI = this.state.g & this.state.ai;
        this.state.bq = this.state.g & ~this.state.ai;
        this.state.bq = this.state.bq & this.state.o;
        this.state.bq = this.state.ai ^ this.state.bq;
        this.state.bh = this.state.ai ^ this.state.bh;
        // aL and bU both become g & ai & ~M. aL keeps it, while bU is XORed with ai, giving ai &
        // ~(g & ~M). Trace with ai = 1 and M = 0: g = 1 gives 0 and g = 0 gives 1. cf absorbs this
        // value, and bU is then reduced to ai ^ (bU & ~o).
        this.state.bU = this.state.ai & ~this.state.M;
        this.state.aL = this.state.g & this.state.bU;
        this.state.bU = this.state.g & this.state.bU;
        this.state.bU = this.state.ai ^ this.state.bU;
        this.state.cf = this.state.bU ^ this.state.cf;
        this.state.bU = this.state.bU & ~this.state.o;
        this.state.bU = this.state.ai ^ this.state.bU;
        // bL = M & ~ai. bZ = (g & bL) ^ bL, which is bL & ~g, cleared wherever o is set. bL then
        // becomes (o & ~(g & bL)) ^ bh, where bh still holds ai ^ bh from just above.
        this.state.bL = this.state.M & ~this.state.ai;
        this.state.bZ = this.state.g & this.state.bL;
        this.state.bZ = this.state.bL ^ this.state.bZ;
        this.state.bZ = this.state.bZ & ~this.state.o;
        this.state.bL = this.state.g & this.state.bL;
        this.state.bL = this.state.o & ~this.state.bL;
        this.state.bL = this.state.bh ^ this.state.bL;
        // bh is reassigned to M | ai and drives bc = g & ~bh and bI = o & ~(bh ^ (g & ai)). The
        // step bh & ~ai equals M & ~ai because ai is contained in bh, so bC = (g & ~(M & ~ai)) ^
        // bh.
        this.state.bh = this.state.M | this.state.ai;
        this.state.bc = this.state.g & ~this.state.bh;
        this.state.bI = this.state.bh ^ this.state.bI;
        this.state.bI = this.state.o & ~this.state.bI;
        this.state.bC = this.state.bh & ~this.state.ai;
        this.state.bC = this.state.g & ~this.state.bC;
        this.state.bC = this.state.bh ^ this.state.bC;
        // bh becomes M & ai. aT = o | (bh ^ g) is finished a few steps later by XOR with be, so be
        // must be computed first.
        this.state.bh = this.state.M & this.state.ai;
        this.state.aT = this.state.bh ^ this.state.g;
        this.state.aT = this.state.o | this.state.aT;
        // be = ai & ~bh, which with bh = M & ai is ai & ~M. bg = g & ~be, and ao takes bg & o
        // before bg is widened to o | bg, so ao reads the narrower value. bg then takes cd, which
        // still holds its value on entry.
        this.state.be = this.state.ai & ~this.state.bh;
        this.state.bg = this.state.g & ~this.state.be;
        this.state.ao = this.state.bg & this.state.o;
        this.state.bg = this.state.o | this.state.bg;
        this.state.bg = this.state.cd ^ this.state.bg;
        this.state.be = this.state.g & ~this.state.be;
        this.state.be = this.state.bh ^ this.state.be;
        this.state.aT = this.state.be ^ this.state.aT;
        // aO = ((bh ^ aO) & o) ^ cd also reads the incoming cd. The next statement replaces cd
        // with M ^ ai, so both reads of the old cd must stay above it.
        this.state.aO = this.state.bh ^ this.state.aO;
        this.state.aO = this.state.o & this.state.aO;
        this.state.aO = this.state.cd ^ this.state.aO;
        // With cd = M ^ ai, bG = (g & ~cd) ^ bh is XORed into bI. cd itself becomes M ^ ai ^ g and
        // is folded into ao, which held bg & o.
        this.state.cd = this.state.M ^ this.state.ai;
        this.state.bG = this.state.g & ~this.state.cd;
        this.state.bG = this.state.bh ^ this.state.bG;
        this.state.bI = this.state.bG ^ this.state.bI;
        this.state.cd = this.state.cd ^ this.state.g;
        this.state.ao = this.state.cd ^ this.state.ao;
        // cb is built from aN (now bR & N) and widened by V. It is XORed with bf, which still has
        // its incoming value because bf is only replaced when j is used below. It is then cleared
        // wherever F is set, XORed with bP and folded into k.
        this.state.cb = this.state.aN ^ this.state.cb;
        this.state.cb = this.state.V | this.state.cb;
        this.state.cb = this.state.bf ^ this.state.cb;
        this.state.cb = this.state.cb & ~this.state.F;
        this.state.cb = this.state.bP ^ this.state.cb;
        this.state.k = this.state.cb ^ this.state.k;
        // bR still holds ad & b, so ad & ~bR is ad & ~b. OR with N and XOR with the incoming bY
        // give the new bR. bY then becomes (al & ~bR) ^ ce and is folded into am, while bR is
        // cleared wherever al is set and XORed with bF before being added to as.
        this.state.bR = this.state.ad & ~this.state.bR;
        this.state.bR = this.state.N | this.state.bR;
        this.state.bR = this.state.bY ^ this.state.bR;
        this.state.bY = this.state.al & ~this.state.bR;
        this.state.bY = this.state.ce ^ this.state.bY;
        this.state.am = this.state.bY ^ this.state.am;
        this.state.bR = this.state.bR & ~this.state.al;
        this.state.bR = this.state.bF ^ this.state.bR;
        this.state.as = this.state.bR ^ this.state.as;
        // as is cleared wherever F is set, XORed with am and folded into i. i is written only
        // here, so every later read of i sees this value.
        this.state.as = this.state.as & ~this.state.F;
        this.state.as = this.state.am ^ this.state.as;
        this.state.i = this.state.as ^ this.state.i;
        // Products of the new i with G. am, bY and cb all equal i & G, as and bP equal i & ~G, and
        // bR and bF both equal (i & G) & ~y. ce = (i & ~G) ^ G equals i | G: where G is 1 the AND
        // is 0 and the XOR gives 1, and where G is 0 it gives i. These copies diverge as each is
        // later updated differently.
        this.state.as = this.state.i & ~this.state.G;
        this.state.am = this.state.i & this.state.G;
        this.state.bR = this.state.am & ~this.state.y;
        this.state.bF = this.state.am & ~this.state.y;
        this.state.bY = this.state.i & this.state.G;
        this.state.ce = this.state.i & ~this.state.G;
        this.state.ce = this.state.G ^ this.state.ce;
        this.state.cb = this.state.i & this.state.G;
        this.state.bP = this.state.i & ~this.state.G;
        // bf = j & ~b. bw absorbs it, is cleared wherever al is set, takes br (the (z & br) ^ bU
        // value from the top) by XOR, and flows through bV into E.
        this.state.bf = this.state.j & ~this.state.b;
        this.state.bw = this.state.bf ^ this.state.bw;
        this.state.bw = this.state.bw & ~this.state.al;
        this.state.bw = this.state.br ^ this.state.bw;
        this.state.bV = this.state.bw ^ this.state.bV;
        this.state.E = this.state.bV ^ this.state.E;
        // The new E gates three earlier g/ai terms. aL becomes (E | aL) ^ bq, where bq is ai ^ (g
        // & ~ai & o), and bC and bZ become (E | bC) ^ be and (E | bZ) ^ aT. These feed the w-gated
        // terms that later update H, Z and ad.
        this.state.aL = this.state.E | this.state.aL;
        this.state.aL = this.state.bq ^ this.state.aL;
        this.state.bC = this.state.E | this.state.bC;
        this.state.bC = this.state.be ^ this.state.bC;
        this.state.bZ = this.state.E | this.state.bZ;
        this.state.bZ = this.state.aT ^ this.state.bZ;
        this.state.bN = this.state.E ^ this.state.bN;
        // aT = a | E, and be = aT & ~E reduces to a & ~E. bV = (ac & ~aT) ^ aT equals ac | aT
        // because the AND part never overlaps aT. With ac = 0101 and aT = 0011 it gives 0100 ^
        // 0011 = 0111.
        this.state.aT = this.state.a | this.state.E;
        this.state.be = this.state.aT & ~this.state.E;
        this.state.bq = this.state.ac & ~this.state.be;
        this.state.bq = this.state.a ^ this.state.bq;
        this.state.bV = this.state.ac & ~this.state.aT;
        this.state.bV = this.state.aT ^ this.state.bV;
        this.state.bw = this.state.ac & ~this.state.aT;
        // br = a & E. aN, cd and bG all start from ac & br: aN is then XORed with a, bG with E,
        // and cd stays the plain product.
        this.state.br = this.state.a & this.state.E;
        this.state.aN = this.state.ac & this.state.br;
        this.state.aN = this.state.a ^ this.state.aN;
        this.state.cd = this.state.ac & this.state.br;
        this.state.bG = this.state.ac & this.state.br;
        this.state.bG = this.state.E ^ this.state.bG;
        // aD = a & ~E. bw and az read it, and bp, aJ, aS, ch and finally aD itself each start from
        // ac & aD before separate XORs. aD is overwritten last, so all the reads before it see a &
        // ~E.
        this.state.aD = this.state.a & ~this.state.E;
        this.state.bw = this.state.aD ^ this.state.bw;
        this.state.bp = this.state.ac & this.state.aD;
        this.state.az = this.state.aD ^ this.state.ac;
        this.state.aJ = this.state.ac & this.state.aD;
        this.state.aJ = this.state.E ^ this.state.aJ;
        this.state.aS = this.state.ac & this.state.aD;
        this.state.ch = this.state.ac & this.state.aD;
        this.state.ch = this.state.br ^ this.state.ch;
        this.state.aD = this.state.ac & this.state.aD;
        // bh (M & ai) is cleared wherever E is set and XORed with bc, which still holds g & ~(M |
        // ai). bc is then replaced by (ac & E) ^ br.
        this.state.bh = this.state.bh & ~this.state.E;
        this.state.bh = this.state.bc ^ this.state.bh;
        this.state.bc = this.state.ac & this.state.E;
        this.state.bc = this.state.br ^ this.state.bc;
        // ci = E & ~a feeds bp before ci is narrowed to ac & ci. bI, cf, bg and bU are finished
        // the same way, as (E | x) or x & ~E combined by XOR with a term from the g/ai group.
        this.state.ci = this.state.E & ~this.state.a;
        this.state.bp = this.state.ci ^ this.state.bp;
        this.state.ci = this.state.ac & this.state.ci;
        this.state.bI = this.state.E | this.state.bI;
        this.state.bI = this.state.bL ^ this.state.bI;
        this.state.bL = this.state.ac & this.state.E;
        this.state.bL = this.state.a ^ this.state.bL;
        this.state.cf = this.state.cf & ~this.state.E;
        this.state.cf = this.state.aO ^ this.state.cf;
        this.state.bg = this.state.bg & ~this.state.E;
        this.state.bg = this.state.ao ^ this.state.bg;
        // ao = a ^ E. aO takes ac & ~ao, and ci and aS absorb ao by XOR; then ao becomes (ac & ~(a
        // ^ E)) ^ a. aO must be taken before ao is narrowed.
        this.state.ao = this.state.a ^ this.state.E;
        this.state.aO = this.state.ac & ~this.state.ao;
        this.state.ci = this.state.ao ^ this.state.ci;
        this.state.aS = this.state.ao ^ this.state.aS;
        this.state.ao = this.state.ac & ~this.state.ao;
        this.state.ao = this.state.a ^ this.state.ao;
        this.state.bU = this.state.bU & ~this.state.E;
        this.state.bU = this.state.aF ^ this.state.bU;
        // ap absorbs bf = j & ~b and passes through bs into aR. aR is masked as H & ~aR and XORed
        // with n before updating O. In the four products that follow, aR and n both hold y & ~O,
        // and bs and ap both hold O | y.
        this.state.ap = this.state.bf ^ this.state.ap;
        this.state.bs = this.state.ap ^ this.state.bs;
        this.state.aR = this.state.bs ^ this.state.aR;
        this.state.aR = this.state.H & ~this.state.aR;
        this.state.aR = this.state.n ^ this.state.aR;
        this.state.O = this.state.aR ^ this.state.O;
        this.state.aR = this.state.y & ~this.state.O;
        this.state.n = this.state.y & ~this.state.O;
        this.state.bs = this.state.O | this.state.y;
        this.state.ap = this.state.O | this.state.y;
        // (r | b) ^ b equals r & ~b, by the same rule used for bq near the top. Masked by z and
        // XORed with ca, it flows into aM. H & ~aM and bS (from the first lines) then turn aM into
        // the update of m. H here still has its incoming value; it is replaced further down.
        this.state.bf = this.state.r | this.state.b;
        this.state.bf = this.state.b ^ this.state.bf;
        this.state.bf = this.state.bf & this.state.z;
        this.state.bf = this.state.ca ^ this.state.bf;
        this.state.aM = this.state.bf ^ this.state.aM;
        this.state.aM = this.state.H & ~this.state.aM;
        this.state.aM = this.state.bS ^ this.state.aM;
        this.state.m = this.state.aM ^ this.state.m;
        // ba is cleared wherever c is set and XORed with bJ. Then aC = ((ba ^ aC) | ae) ^ bu gives
        // the update of L, which gates the terms that follow.
        this.state.ba = this.state.ba & ~this.state.c;
        this.state.ba = this.state.bJ ^ this.state.ba;
        this.state.aC = this.state.ba ^ this.state.aC;
        this.state.aC = this.state.ae | this.state.aC;
        this.state.aC = this.state.bu ^ this.state.aC;
        this.state.L = this.state.aC ^ this.state.L;
        // Each of the following terms has the form (L & x) or (L & ~x), XOR some y, sometimes
        // widened by aj or bA or masked by ~aj; for example aq = ((L & aq) ^ s) | aj. s is read
        // for aq before s is rebuilt, and ax is read for s before ax is rebuilt, so the order
        // fixes which value each step sees.
        this.state.aq = this.state.L & this.state.aq;
        this.state.aq = this.state.s ^ this.state.aq;
        this.state.aq = this.state.aq | this.state.aj;
        this.state.s = this.state.L & this.state.ax;
        this.state.s = this.state.an ^ this.state.s;
        this.state.s = this.state.bA | this.state.s;
        this.state.bK = this.state.L & this.state.bK;
        this.state.bK = this.state.aQ ^ this.state.bK;
        this.state.aA = this.state.L & ~this.state.aA;
        this.state.aA = this.state.by ^ this.state.aA;
        this.state.aw = this.state.L & this.state.aw;
        this.state.aw = this.state.ay ^ this.state.aw;
        this.state.aw = this.state.aw | this.state.aj;
        // ay = (L & ~bo) ^ aB reads bo before bo is rebuilt by a later L-gated term. s, already
        // widened by bA, then absorbs ay.
        this.state.ay = this.state.L & ~this.state.bo;
        this.state.ay = this.state.aB ^ this.state.ay;
        this.state.s = this.state.ay ^ this.state.s;
        this.state.ax = this.state.L & this.state.ax;
        this.state.ax = this.state.bO ^ this.state.ax;
        this.state.ax = this.state.bA | this.state.ax;
        this.state.bv = this.state.L & this.state.bv;
        this.state.bv = this.state.at ^ this.state.bv;
        this.state.bv = this.state.bv & ~this.state.aj;
        // aG = (L & ~aG) ^ ar is XORed into aq, and the result updates q. q, together with i, G
        // and y, drives the next group.
        this.state.aG = this.state.L & ~this.state.aG;
        this.state.aG = this.state.ar ^ this.state.aG;
        this.state.aq = this.state.aG ^ this.state.aq;
        this.state.q = this.state.aq ^ this.state.q;
        // aq = G & q, and cb adds it to its earlier i & G value and is widened by y. G & ~aq is G
        // & ~q, so aG ends as (i & ~(G & ~q)) ^ (G & q).
        this.state.aq = this.state.G & this.state.q;
        this.state.cb = this.state.aq ^ this.state.cb;
        this.state.cb = this.state.y | this.state.cb;
        this.state.aG = this.state.G & ~this.state.aq;
        this.state.aG = this.state.i & ~this.state.aG;
        this.state.aG = this.state.aq ^ this.state.aG;
        // ar = i & aq and at = i & q. bO = (at & ~y) ^ ce, where ce is i | G from above; at is
        // then widened to y | at.
        this.state.ar = this.state.i & this.state.aq;
        this.state.at = this.state.i & this.state.q;
        this.state.bO = this.state.at & ~this.state.y;
        this.state.bO = this.state.ce ^ this.state.bO;
        this.state.at = this.state.y | this.state.at;
        // ay = (G & ~q) ^ i. bF, which held (i & G) & ~y, absorbs ay and is then cleared wherever
        // a is set.
        this.state.ay = this.state.G & ~this.state.q;
        this.state.ay = this.state.ay ^ this.state.i;
        this.state.bF = this.state.ay ^ this.state.bF;
        this.state.bF = this.state.bF & ~this.state.a;
        // aB = q & ~G. by = ((i & aB) ^ aq) | y, XOR aG. bY absorbs aB, and aG is reused for ((bY
        // & ~y) ^ as) & ~a, XOR bO.
        this.state.aB = this.state.q & ~this.state.G;
        this.state.by = this.state.i & this.state.aB;
        this.state.by = this.state.aq ^ this.state.by;
        this.state.by = this.state.y | this.state.by;
        this.state.by = this.state.aG ^ this.state.by;
        this.state.bY = this.state.aB ^ this.state.bY;
        this.state.aG = this.state.bY & ~this.state.y;
        this.state.aG = this.state.as ^ this.state.aG;
        this.state.aG = this.state.aG & ~this.state.a;
        this.state.aG = this.state.bO ^ this.state.aG;
        // bY is rebuilt from its own new value as a | (as ^ (y & ~bY)). The aG step above must
        // read bY first.
        this.state.bY = this.state.y & ~this.state.bY;
        this.state.bY = this.state.as ^ this.state.bY;
        this.state.bY = this.state.a | this.state.bY;
        // bO is reset to aB & ~a before aB is widened to aB | y, so both reads see the narrower q
        // & ~G.
        this.state.bO = this.state.aB & ~this.state.a;
        this.state.aB = this.state.aB | this.state.y;
        // aq = q | G. aQ is first aq ^ i, which is added into cb, and then aq & ~G, which equals q
        // & ~G and is absorbed by bP.
        this.state.aq = this.state.q | this.state.G;
        this.state.aQ = this.state.aq ^ this.state.i;
        this.state.cb = this.state.aQ ^ this.state.cb;
        this.state.aQ = this.state.aq & ~this.state.G;
        this.state.bP = this.state.aQ ^ this.state.bP;
        // an = ((bP | y) ^ am) & ~a, where am is still i & G. bP is then widened by y, XORed with
        // ay and folded into bY.
        this.state.an = this.state.bP | this.state.y;
        this.state.an = this.state.am ^ this.state.an;
        this.state.an = this.state.an & ~this.state.a;
        this.state.bP = this.state.bP | this.state.y;
        this.state.bP = this.state.ay ^ this.state.bP;
        this.state.bY = this.state.bP ^ this.state.bY;
        // (i & ~aq) ^ aq equals i | aq because the two parts never overlap. bP then becomes (y &
        // ~(i | aq)) ^ ce and is folded into bO.
        this.state.bP = this.state.i & ~this.state.aq;
        this.state.bP = this.state.aq ^ this.state.bP;
        this.state.bP = this.state.y & ~this.state.bP;
        this.state.bP = this.state.ce ^ this.state.bP;
        this.state.bO = this.state.bP ^ this.state.bO;
        // bP = q ^ G is shared by ce, at, bR and ar below. ce = (i & bP) ^ aQ feeds aB, which ends
        // as ((ce ^ aB) & ~a) ^ by. at and bR absorb bP, and ar = ((bP ^ ar) & y) ^ as is added
        // into an.
        this.state.bP = this.state.q ^ this.state.G;
        this.state.ce = this.state.i & this.state.bP;
        this.state.ce = this.state.aQ ^ this.state.ce;
        this.state.aB = this.state.ce ^ this.state.aB;
        this.state.aB = this.state.aB & ~this.state.a;
        this.state.aB = this.state.by ^ this.state.aB;
        this.state.at = this.state.bP ^ this.state.at;
        this.state.bF = this.state.at ^ this.state.bF;
        this.state.bR = this.state.bP ^ this.state.bR;
        this.state.bR = this.state.a | this.state.bR;
        this.state.bR = this.state.cb ^ this.state.bR;
        this.state.ar = this.state.bP ^ this.state.ar;
        this.state.ar = this.state.y & this.state.ar;
        this.state.ar = this.state.as ^ this.state.ar;
        this.state.an = this.state.ar ^ this.state.an;
        // bl, bo and bd return to the L-gated (L & x) ^ y shape. bd is then cleared wherever aj is
        // set, XORed with aA and folded into w.
        this.state.bl = this.state.L & this.state.bl;
        this.state.bl = this.state.bB ^ this.state.bl;
        this.state.ax = this.state.bl ^ this.state.ax;
        this.state.bo = this.state.L & ~this.state.bo;
        this.state.bo = this.state.bD ^ this.state.bo;
        this.state.bo = this.state.bo | this.state.bA;
        this.state.bd = this.state.L & ~this.state.bd;
        this.state.bd = this.state.bk ^ this.state.bd;
        this.state.bd = this.state.bd & ~this.state.aj;
        this.state.bd = this.state.aA ^ this.state.bd;
        this.state.w = this.state.bd ^ this.state.w;
        // The new w selects between earlier E-gated terms: bh = (w & ~bh) ^ bg updates D, aL = (aL
        // & w) ^ bU updates H, bC = (w & ~bC) ^ bI updates Z, and cf = (w & ~cf) ^ bZ updates ad.
        // All three of H, Z and ad are read further down, so those reads see these new values.
        this.state.bh = this.state.w & ~this.state.bh;
        this.state.bh = this.state.bg ^ this.state.bh;
        this.state.D = this.state.bh ^ this.state.D;
        this.state.aL = this.state.aL & this.state.w;
        this.state.aL = this.state.bU ^ this.state.aL;
        this.state.H = this.state.aL ^ this.state.H;
        this.state.bC = this.state.w & ~this.state.bC;
        this.state.bC = this.state.bI ^ this.state.bC;
        this.state.Z = this.state.bC ^ this.state.Z;
        this.state.cf = this.state.w & ~this.state.cf;
        this.state.cf = this.state.bZ ^ this.state.cf;
        this.state.ad = this.state.cf ^ this.state.ad;
        // bn = (L & ~bn) ^ bM is added into bo. bn then becomes (ah & bo) ^ ax and updates ak,
        // which masks many of the terms that follow.
        this.state.bn = this.state.L & ~this.state.bn;
        this.state.bn = this.state.bM ^ this.state.bn;
        this.state.bo = this.state.bn ^ this.state.bo;
        this.state.bn = this.state.ah & this.state.bo;
        this.state.bn = this.state.ax ^ this.state.bn;
        this.state.ak = this.state.bn ^ this.state.ak;
        // With ak known, earlier a/ac/E products are combined as (x & ~ak) or (ak | x) and in
        // several cases gated by M and widened by U. For example, bn becomes M & ~((ch & ~ak) ^
        // ao), reading ao before ao is rebuilt as (bq & ~ak) ^ bG.
        this.state.bn = this.state.ch & ~this.state.ak;
        this.state.bn = this.state.ao ^ this.state.bn;
        this.state.bn = this.state.M & ~this.state.bn;
        this.state.ao = this.state.bq & ~this.state.ak;
        this.state.ao = this.state.bG ^ this.state.ao;
        // aT = M & ~((aT & ~ak) ^ aN) reads aN, which is still a ^ (ac & a & E), before aN is
        // replaced by (ak & ~bp) ^ br.
        this.state.aT = this.state.aT & ~this.state.ak;
        this.state.aT = this.state.aN ^ this.state.aT;
        this.state.aT = this.state.M & ~this.state.aT;
        this.state.aJ = this.state.aJ & ~this.state.ak;
        this.state.aJ = this.state.bq ^ this.state.aJ;
        this.state.aN = this.state.ak & ~this.state.bp;
        this.state.aN = this.state.br ^ this.state.aN;
        // bV becomes (bV & ~ak) ^ E and is added into aT, which is widened by U. A second bV = M &
        // ((bq & ~ak) ^ ch) is combined with bL = (ak | bL) ^ az and also added into aT, whose
        // final value updates l.
        this.state.bV = this.state.bV & ~this.state.ak;
        this.state.bV = this.state.E ^ this.state.bV;
        this.state.aT = this.state.bV ^ this.state.aT;
        this.state.aT = this.state.U | this.state.aT;
        this.state.bV = this.state.bq & ~this.state.ak;
        this.state.bV = this.state.ch ^ this.state.bV;
        this.state.bV = this.state.M & this.state.bV;
        this.state.bL = this.state.ak | this.state.bL;
        this.state.bL = this.state.az ^ this.state.bL;
        this.state.bV = this.state.bL ^ this.state.bV;
        this.state.aT = this.state.bV ^ this.state.aT;
        this.state.l = this.state.aT ^ this.state.l;
        // an, built earlier from the q/G products, is cleared wherever ak is set, XORed with bY
        // and folded into F.
        this.state.an = this.state.an & ~this.state.ak;
        this.state.an = this.state.bY ^ this.state.an;
        this.state.F = this.state.an ^ this.state.F;
        // These are the basic products of F and ad: an = F | ad, aT and az both equal F & ~ad, bV
        // = F & ad, bL and bM both equal ad & ~F, and bG = F ^ ad. With F = 1100 and ad = 1010
        // they give an = 1110, aT = 0100, bV = 1000, bL = 0010 and bG = 0110.
        this.state.an = this.state.F | this.state.ad;
        this.state.aT = this.state.an & ~this.state.ad;
        this.state.bV = this.state.ad & this.state.F;
        this.state.bL = this.state.ad & ~this.state.bV;
        this.state.az = this.state.F & ~this.state.ad;
        this.state.bG = this.state.F ^ this.state.ad;
        this.state.bM = this.state.ad & ~this.state.F;
        // aS, be, aG and bF follow the same ak-then-M pattern. aG = ((ak | aG) ^ bF) ^ bA reads bF
        // before it is rebuilt as (U | ((M & ((ak & ~a) ^ ch)) ^ aN)) ^ be, which then updates j.
        this.state.aS = this.state.aS & ~this.state.ak;
        this.state.aS = this.state.be ^ this.state.aS;
        this.state.be = this.state.ak | this.state.ci;
        this.state.be = this.state.bw ^ this.state.be;
        this.state.be = this.state.M & ~this.state.be;
        this.state.be = this.state.aJ ^ this.state.be;
        this.state.aG = this.state.ak | this.state.aG;
        this.state.aG = this.state.bF ^ this.state.aG;
        this.state.aG = this.state.aG ^ this.state.bA;
        this.state.bF = this.state.ak & ~this.state.a;
        this.state.bF = this.state.ch ^ this.state.bF;
        this.state.bF = this.state.M & this.state.bF;
        this.state.bF = this.state.aN ^ this.state.bF;
        this.state.bF = this.state.U | this.state.bF;
        this.state.bF = this.state.be ^ this.state.bF;
        this.state.j = this.state.bF ^ this.state.j;
        // cd, bc and aB repeat the ak/M shape, and bc's result is added into bn. aB first becomes
        // (ak & ~aB) ^ bY and updates B. It is then reused for M & ~((a & ~ak) ^ bN), where bN
        // still holds its E-updated value.
        this.state.cd = this.state.cd & ~this.state.ak;
        this.state.cd = this.state.aD ^ this.state.cd;
        this.state.cd = this.state.M & ~this.state.cd;
        this.state.cd = this.state.ao ^ this.state.cd;
        this.state.bc = this.state.ak | this.state.bc;
        this.state.bc = this.state.bp ^ this.state.bc;
        this.state.bn = this.state.bc ^ this.state.bn;
        this.state.aB = this.state.ak & ~this.state.aB;
        this.state.aB = this.state.bY ^ this.state.aB;
        this.state.B = this.state.aB ^ this.state.B;
        this.state.aB = this.state.a & ~this.state.ak;
        this.state.aB = this.state.bN ^ this.state.aB;
        this.state.aB = this.state.M & ~this.state.aB;
        // bO is cleared wherever ak is set, XORed with bR and folded into P. In the products of H
        // and the new P that follow, bO, bR, bY, bp and ao all equal H & P, bN = H & ~P, and bc =
        // (H & ~P) ^ P equals H | P.
        this.state.bO = this.state.bO & ~this.state.ak;
        this.state.bO = this.state.bR ^ this.state.bO;
        this.state.P = this.state.bO ^ this.state.P;
        this.state.bO = this.state.H & this.state.P;
        this.state.bR = this.state.H & this.state.P;
        this.state.bN = this.state.H & ~this.state.P;
        this.state.bY = this.state.H & this.state.P;
        this.state.bc = this.state.H & ~this.state.P;
        this.state.bc = this.state.P ^ this.state.bc;
        this.state.bp = this.state.H & this.state.P;
        this.state.ao = this.state.H & this.state.P;
        // bq = (ak | bq) ^ aO is added into aB. aB is cleared wherever U is set, XORed with cd and
        // folded into aj. aB is then reused as aj ^ F, which is masked by ~x once x is known.
        this.state.bq = this.state.ak | this.state.bq;
        this.state.bq = this.state.aO ^ this.state.bq;
        this.state.aB = this.state.bq ^ this.state.aB;
        this.state.aB = this.state.aB & ~this.state.U;
        this.state.aB = this.state.cd ^ this.state.aB;
        this.state.aj = this.state.aB ^ this.state.aj;
        this.state.aB = this.state.aj ^ this.state.F;
        // br = (U | ((M & ~((ak | br) ^ ci)) ^ aS)) ^ bn ^ ah. br is not assigned again after this
        // chain, and it gates many of the R-dependent terms near the end.
        this.state.br = this.state.ak | this.state.br;
        this.state.br = this.state.ci ^ this.state.br;
        this.state.br = this.state.M & ~this.state.br;
        this.state.br = this.state.aS ^ this.state.br;
        this.state.br = this.state.U | this.state.br;
        this.state.br = this.state.bn ^ this.state.br;
        this.state.br = this.state.br ^ this.state.ah;
        // bo = (bo | ah) ^ ax updates aa. The terms that follow are built from aa, C, K and S,
        // many of them gated by g and then by ai, and the group ends by updating d and f.
        this.state.bo = this.state.bo | this.state.ah;
        this.state.bo = this.state.ax ^ this.state.bo;
        this.state.aa = this.state.bo ^ this.state.aa;
        // bo = aa ^ (K & ~(C | aa)). ax = aa & ~C, and bn = aa & ~ax equals aa & C, which aS = S |
        // bn uses.
        this.state.bo = this.state.C | this.state.aa;
        this.state.bo = this.state.K & ~this.state.bo;
        this.state.bo = this.state.aa ^ this.state.bo;
        this.state.ax = this.state.aa & ~this.state.C;
        this.state.bn = this.state.aa & ~this.state.ax;
        this.state.aS = this.state.S | this.state.bn;
        // ci = (K & ax) ^ ax equals ax & ~K. bW = g & (((ax ^ bW) & ~S) ^ bt), then XORed with ax
        // ^ bz and cleared wherever ai is set. bt and bz are read here with their incoming values
        // and reassigned later.
        this.state.ci = this.state.K & this.state.ax;
        this.state.ci = this.state.ax ^ this.state.ci;
        this.state.bW = this.state.ax ^ this.state.bW;
        this.state.bW = this.state.bW & ~this.state.S;
        this.state.bW = this.state.bt ^ this.state.bW;
        this.state.bW = this.state.g & this.state.bW;
        this.state.cd = this.state.K & this.state.ax;
        this.state.bz = this.state.ax ^ this.state.bz;
        this.state.bW = this.state.bz ^ this.state.bW;
        this.state.bW = this.state.bW & ~this.state.ai;
        // bz = K & ~aa. aY = ((aa ^ aY) & ~S) ^ aa is gated by g, XORed with bo and widened by ai.
        // bo is then rebuilt as ai | ((g & ((aa & ~S) ^ ci)) ^ bi), reading bi before bi is
        // replaced.
        this.state.bz = this.state.K & ~this.state.aa;
        this.state.aY = this.state.aa ^ this.state.aY;
        this.state.aY = this.state.aY & ~this.state.S;
        this.state.aY = this.state.aa ^ this.state.aY;
        this.state.aY = this.state.g & this.state.aY;
        this.state.aY = this.state.bo ^ this.state.aY;
        this.state.aY = this.state.ai | this.state.aY;
        this.state.bo = this.state.aa & ~this.state.S;
        this.state.bo = this.state.ci ^ this.state.bo;
        this.state.bo = this.state.g & this.state.bo;
        this.state.bo = this.state.bi ^ this.state.bo;
        this.state.bo = this.state.ai | this.state.bo;
        // bi = C & ~aa. bq = g & ((((K & ~bi) ^ aa) | S) ^ cd), where cd is K & ax. cd is then
        // reset to K & ~bi & ~S, aO takes bi & ~S, and bi becomes g & ~(((K & bi) ^ C) & S).
        this.state.bi = this.state.C & ~this.state.aa;
        this.state.bq = this.state.K & ~this.state.bi;
        this.state.bq = this.state.aa ^ this.state.bq;
        this.state.bq = this.state.S | this.state.bq;
        this.state.bq = this.state.cd ^ this.state.bq;
        this.state.bq = this.state.g & this.state.bq;
        this.state.cd = this.state.K & ~this.state.bi;
        this.state.cd = this.state.cd & ~this.state.S;
        this.state.aO = this.state.bi & ~this.state.S;
        this.state.bi = this.state.K & this.state.bi;
        this.state.bi = this.state.C ^ this.state.bi;
        this.state.bi = this.state.bi & this.state.S;
        this.state.bi = this.state.g & ~this.state.bi;
        // aD = C & aa. bF = g & ~((((K & aD) ^ aa) & ~S) ^ ci). aD then becomes g & ((((aD ^ K) &
        // S) ^ bt)), still using the incoming bt before bt is set to C ^ aa.
        this.state.aD = this.state.C & this.state.aa;
        this.state.bF = this.state.K & this.state.aD;
        this.state.bF = this.state.aa ^ this.state.bF;
        this.state.bF = this.state.bF & ~this.state.S;
        this.state.bF = this.state.ci ^ this.state.bF;
        this.state.bF = this.state.g & ~this.state.bF;
        this.state.aD = this.state.aD ^ this.state.K;
        this.state.aD = this.state.aD & this.state.S;
        this.state.aD = this.state.bt ^ this.state.aD;
        this.state.aD = this.state.g & this.state.aD;
        // With bt = C ^ aa, ci = (K & ~bt) ^ bn is added into aS, and aS into aD. aS is then
        // reused as bt ^ K and ci as bt ^ K ^ S; that ci is added into bi and then aY, whose
        // result updates d.
        this.state.bt = this.state.C ^ this.state.aa;
        this.state.ci = this.state.K & ~this.state.bt;
        this.state.ci = this.state.bn ^ this.state.ci;
        this.state.aS = this.state.ci ^ this.state.aS;
        this.state.aD = this.state.aS ^ this.state.aD;
        this.state.aS = this.state.bt ^ this.state.K;
        this.state.ci = this.state.aS ^ this.state.S;
        this.state.bi = this.state.ci ^ this.state.bi;
        this.state.aY = this.state.bi ^ this.state.aY;
        this.state.d = this.state.aY ^ this.state.d;
        // bc (H | P) is cleared wherever the new d is set, and aY is reused as d & H. bz absorbs
        // bt, cd absorbs bz, and the chain cd, bF, bo ends in the update of f.
        this.state.bc = this.state.bc & ~this.state.d;
        this.state.aY = this.state.d & this.state.H;
        this.state.bz = this.state.bt ^ this.state.bz;
        this.state.cd = this.state.bz ^ this.state.cd;
        this.state.bF = this.state.cd ^ this.state.bF;
        this.state.bo = this.state.bF ^ this.state.bo;
        this.state.f = this.state.bo ^ this.state.f;
        // Basic products of f and Z used in the R group: bo = f ^ Z and bF = f | Z. cd = (f | Z) &
        // ~Z and bz = f & ~Z are equal, bi = f & Z, and ci = Z & ~bi equals Z & ~f. Example with f
        // = 1100 and Z = 1010: bo = 0110, bF = 1110, cd = bz = 0100, bi = 1000 and ci = 0010.
        this.state.bo = this.state.f ^ this.state.Z;
        this.state.bF = this.state.f | this.state.Z;
        this.state.cd = this.state.bF & ~this.state.Z;
        this.state.bz = this.state.f & ~this.state.Z;
        this.state.bi = this.state.Z & this.state.f;
        this.state.ci = this.state.Z & ~this.state.bi;
        // bn = (K & bt) ^ ax is added into aO (bi & ~S from above). bn then becomes ai | ((g & aO)
        // ^ aO), which equals ai | (aO & ~g), and is XORed with aD to update x. aB (aj ^ F) is
        // then cleared wherever x is set.
        this.state.bn = this.state.K & this.state.bt;
        this.state.bn = this.state.ax ^ this.state.bn;
        this.state.aO = this.state.bn ^ this.state.aO;
        this.state.bn = this.state.g & this.state.aO;
        this.state.bn = this.state.aO ^ this.state.bn;
        this.state.bn = this.state.ai | this.state.bn;
        this.state.bn = this.state.aD ^ this.state.bn;
        this.state.x = this.state.bn ^ this.state.x;
        this.state.aB = this.state.aB & ~this.state.x;
        // (K & ~bt) ^ bt equals K | bt, so bn becomes (S | K | bt) ^ aS. bq and bW then absorb it,
        // and bW updates r.
        this.state.bn = this.state.K & ~this.state.bt;
        this.state.bn = this.state.bt ^ this.state.bn;
        this.state.bn = this.state.S | this.state.bn;
        this.state.bn = this.state.aS ^ this.state.bn;
        this.state.bq = this.state.bn ^ this.state.bq;
        this.state.bW = this.state.bq ^ this.state.bW;
        this.state.r = this.state.bW ^ this.state.r;
        // bx = (L & ~bx) ^ aE is added into bv, which updates e. bT = m & ~((e | bT) ^ bX) reads
        // the incoming bX, which the next statement replaces with A & e. bv = e & ~bX then equals
        // e & ~A.
        this.state.bx = this.state.L & ~this.state.bx;
        this.state.bx = this.state.aE ^ this.state.bx;
        this.state.bv = this.state.bx ^ this.state.bv;
        this.state.e = this.state.bv ^ this.state.e;
        this.state.bT = this.state.e | this.state.bT;
        this.state.bT = this.state.bX ^ this.state.bT;
        this.state.bT = this.state.m & ~this.state.bT;
        this.state.bX = this.state.A & this.state.e;
        this.state.bv = this.state.e & ~this.state.bX;
        // bx = (Q | bv) ^ bX, aE = ag | bx and bW = ag | bv. av (Q | A) absorbs bv, and bv becomes
        // (e & ~A) ^ Q.
        this.state.bx = this.state.Q | this.state.bv;
        this.state.bx = this.state.bX ^ this.state.bx;
        this.state.aE = this.state.ag | this.state.bx;
        this.state.bW = this.state.ag | this.state.bv;
        this.state.av = this.state.bv ^ this.state.av;
        this.state.bv = this.state.bv ^ this.state.Q;
        // bq = (Q | bX) ^ e. aV, which held A & ~Q, absorbs bX, is widened by ag and XORed with
        // bq. bq is then rebuilt as ag | ((Q | bX) ^ bX), where the inner part equals Q & ~bX.
        this.state.bq = this.state.Q | this.state.bX;
        this.state.bq = this.state.e ^ this.state.bq;
        this.state.aV = this.state.bX ^ this.state.aV;
        this.state.aV = this.state.ag | this.state.aV;
        this.state.aV = this.state.bq ^ this.state.aV;
        this.state.bq = this.state.Q | this.state.bX;
        this.state.bq = this.state.bX ^ this.state.bq;
        this.state.bq = this.state.ag | this.state.bq;
        // bn = Q | bX is finished further down once bH is known. aS = m & ~((aX & e) ^ cc) reads
        // the incoming aX and cc, and both are reassigned a few steps later.
        this.state.bn = this.state.Q | this.state.bX;
        this.state.aS = this.state.aX & this.state.e;
        this.state.aS = this.state.cc ^ this.state.aS;
        this.state.aS = this.state.m & ~this.state.aS;
        // bt = e & ~Q, and aD = (ag | bt) ^ bv. aX is narrowed to aX & ~e, XORed with bH and added
        // into bT. The incoming bH is read here and in bE before bH is replaced by A ^ e.
        this.state.bt = this.state.e & ~this.state.Q;
        this.state.aD = this.state.ag | this.state.bt;
        this.state.aD = this.state.bv ^ this.state.aD;
        this.state.aX = this.state.aX & ~this.state.e;
        this.state.aX = this.state.bH ^ this.state.aX;
        this.state.bT = this.state.aX ^ this.state.bT;
        // cc = (e | cc) ^ bm, reading bm before it becomes A & ~e. aZ = (e | aZ) ^ bQ is added
        // into aS, using bQ before bQ is reused for D ^ ab.
        this.state.cc = this.state.e | this.state.cc;
        this.state.cc = this.state.bm ^ this.state.cc;
        this.state.bm = this.state.A & ~this.state.e;
        this.state.aZ = this.state.e | this.state.aZ;
        this.state.aZ = this.state.bQ ^ this.state.aZ;
        this.state.aS = this.state.aZ ^ this.state.aS;
        this.state.bE = this.state.bE & this.state.e;
        this.state.bE = this.state.bH ^ this.state.bE;
        // With bH = A ^ e, bn becomes ((Q | bX) ^ bH) & ~ag and aZ becomes bH & ~Q. aX = (Q | bH)
        // ^ bm is added into au (A & ~ag) before aX is reset to (bH & ~Q) ^ A.
        this.state.bH = this.state.A ^ this.state.e;
        this.state.bn = this.state.bH ^ this.state.bn;
        this.state.bn = this.state.bn & ~this.state.ag;
        this.state.aZ = this.state.bH & ~this.state.Q;
        this.state.aX = this.state.Q | this.state.bH;
        this.state.aX = this.state.bm ^ this.state.aX;
        this.state.au = this.state.aX ^ this.state.au;
        this.state.aX = this.state.bH & ~this.state.Q;
        this.state.aX = this.state.A ^ this.state.aX;
        // aU = (m & ((aU & ~e) ^ bQ)) ^ cc. cc then becomes (ag & ~aU) ^ bT and updates al, while
        // aU becomes (aU & ~ag) ^ bT and updates ab. Both read the same aU, so cc must be computed
        // before aU is narrowed.
        this.state.aU = this.state.aU & ~this.state.e;
        this.state.aU = this.state.bQ ^ this.state.aU;
        this.state.aU = this.state.m & this.state.aU;
        this.state.aU = this.state.cc ^ this.state.aU;
        this.state.cc = this.state.ag & ~this.state.aU;
        this.state.cc = this.state.bT ^ this.state.cc;
        this.state.al = this.state.cc ^ this.state.al;
        this.state.aU = this.state.aU & ~this.state.ag;
        this.state.aU = this.state.bT ^ this.state.aU;
        this.state.ab = this.state.aU ^ this.state.ab;
        // Products of ab and D: aU and bT both hold ab | D, cc = (ab | D) ^ D equals ab & ~D, and
        // bQ = D ^ ab.
        this.state.aU = this.state.ab | this.state.D;
        this.state.bT = this.state.ab | this.state.D;
        this.state.cc = this.state.ab | this.state.D;
        this.state.cc = this.state.D ^ this.state.cc;
        this.state.bQ = this.state.D ^ this.state.ab;
        // aW = (m & ((aW & ~e) ^ cg)) ^ bE, and bE = (ag | aW) ^ aS updates J. cg is read above
        // before it becomes d & J below.
        this.state.aW = this.state.aW & ~this.state.e;
        this.state.aW = this.state.cg ^ this.state.aW;
        this.state.aW = this.state.m & this.state.aW;
        this.state.aW = this.state.bE ^ this.state.aW;
        this.state.bE = this.state.ag | this.state.aW;
        this.state.bE = this.state.aS ^ this.state.bE;
        this.state.J = this.state.bE ^ this.state.J;
        // Products of J, d and l: bE = d & ~J, and cg and bm both equal d & J. bv = J & ~d, and aO
        // = d | bv equals d | J. ax and be equal J & ~d & l, aN = J ^ d and ch = J | d. aJ and bw
        // equal l & ~(J | d), and cf = (J | d) & l.
        this.state.bE = this.state.d & ~this.state.J;
        this.state.cg = this.state.d & ~this.state.bE;
        this.state.bm = this.state.J & this.state.d;
        this.state.bv = this.state.J & ~this.state.d;
        this.state.aO = this.state.d | this.state.bv;
        this.state.ax = this.state.bv & this.state.l;
        this.state.be = this.state.bv & this.state.l;
        this.state.aN = this.state.J ^ this.state.d;
        this.state.ch = this.state.J | this.state.d;
        this.state.aJ = this.state.l & ~this.state.ch;
        this.state.bw = this.state.l & ~this.state.ch;
        this.state.cf = this.state.ch & this.state.l;
        // aW is reused for (aW & ag) ^ aS, which updates X. It then becomes (e & ~Q) ^ bH and is
        // added into bq.
        this.state.aW = this.state.aW & this.state.ag;
        this.state.aW = this.state.aS ^ this.state.aW;
        this.state.X = this.state.aW ^ this.state.X;
        this.state.aW = this.state.e & ~this.state.Q;
        this.state.aW = this.state.bH ^ this.state.aW;
        this.state.bq = this.state.aW ^ this.state.bq;
        // aW = e & ~A. aS and bZ both start from aW & ~Q: aS adds bX (A & e), while bZ = (aW & ~Q)
        // ^ aW equals aW & Q, that is e & ~A & Q, and is added into bn.
        this.state.aW = this.state.e & ~this.state.A;
        this.state.aS = this.state.aW & ~this.state.Q;
        this.state.aS = this.state.bX ^ this.state.aS;
        this.state.bZ = this.state.aW & ~this.state.Q;
        this.state.bZ = this.state.aW ^ this.state.bZ;
        this.state.bn = this.state.bZ ^ this.state.bn;
        // aW becomes ((e & ~A) & ~Q) ^ bH and is added into aE (ag | bx). The next aW is ((e & ~Q)
        // ^ bX) & ~ag, finished by XOR with bX once bX is reassigned to e | A.
        this.state.aW = this.state.aW & ~this.state.Q;
        this.state.aW = this.state.bH ^ this.state.aW;
        this.state.aE = this.state.aW ^ this.state.aE;
        this.state.aW = this.state.e & ~this.state.Q;
        this.state.aW = this.state.bX ^ this.state.aW;
        this.state.aW = this.state.aW & ~this.state.ag;
        this.state.bX = this.state.e | this.state.A;
        this.state.aW = this.state.bX ^ this.state.aW;
        // (bX & ~Q) ^ bX equals bX & Q, so bH = (ag & (e | A) & Q) ^ bt. bt, still e & ~Q, is read
        // here before it becomes (Q | bX) ^ bX, that is Q & ~(e | A).
        this.state.bH = this.state.bX & ~this.state.Q;
        this.state.bH = this.state.bX ^ this.state.bH;
        this.state.bH = this.state.ag & this.state.bH;
        this.state.bH = this.state.bt ^ this.state.bH;
        this.state.bt = this.state.Q | this.state.bX;
        this.state.bt = this.state.bX ^ this.state.bt;
        // bZ = (ag | bt) ^ bx, and bW absorbs bt. bC = bX & ~e equals A & ~e and is added into aH,
        // then into bx, which was just set to bt & ag. bC then becomes (ag | bC) ^ bt.
        this.state.bZ = this.state.ag | this.state.bt;
        this.state.bZ = this.state.bx ^ this.state.bZ;
        this.state.bW = this.state.bt ^ this.state.bW;
        this.state.bx = this.state.bt & this.state.ag;
        this.state.bC = this.state.bX & ~this.state.e;
        this.state.aH = this.state.bC ^ this.state.aH;
        this.state.bx = this.state.bC ^ this.state.bx;
        this.state.bC = this.state.ag | this.state.bC;
        this.state.bC = this.state.bt ^ this.state.bC;
        // aZ = ((bX ^ aZ) | ag) ^ av, where aZ held bH & ~Q and av held (Q | A) ^ (e & ~A).
        this.state.aZ = this.state.bX ^ this.state.aZ;
        this.state.aZ = this.state.ag | this.state.aZ;
        this.state.aZ = this.state.av ^ this.state.aZ;
        // aP = (L & ~aP) ^ aK is added into aw (the L-gated value set earlier) and updates c. The
        // terms that follow are products of c with O, y, G, k and A.
        this.state.aP = this.state.L & ~this.state.aP;
        this.state.aP = this.state.aK ^ this.state.aP;
        this.state.aw = this.state.aP ^ this.state.aw;
        this.state.c = this.state.aw ^ this.state.c;
        // aw = (A & ~c) ^ c equals A | c. aP = c & ~O, aK = c ^ O, av = c & ~y, and bX = c & ~y &
        // ~O. bs, which held O | y, absorbs av and is masked as G & ~bs.
        this.state.aw = this.state.A & ~this.state.c;
        this.state.aw = this.state.c ^ this.state.aw;
        this.state.aP = this.state.c & ~this.state.O;
        this.state.aK = this.state.c ^ this.state.O;
        this.state.av = this.state.c & ~this.state.y;
        this.state.bX = this.state.av & ~this.state.O;
        this.state.bs = this.state.av ^ this.state.bs;
        this.state.bs = this.state.G & ~this.state.bs;
        this.state.av = this.state.c & ~this.state.k;
        this.state.bt = this.state.O | this.state.c;
        this.state.bI = this.state.y & this.state.c;
        this.state.aL = this.state.bI & ~this.state.O;
        this.state.bX = this.state.bI ^ this.state.bX;
        this.state.bX = this.state.G | this.state.bX;
        this.state.bt = this.state.bI ^ this.state.bt;
        this.state.bt = this.state.bt ^ this.state.G;
        // bU = c & ~bI equals c & ~y, and bh = O | bU. bg takes bh & ~G before bh is widened to bh
        // | G, so bg reads the narrower value.
        this.state.bU = this.state.c & ~this.state.bI;
        this.state.bh = this.state.O | this.state.bU;
        this.state.bg = this.state.bh & ~this.state.G;
        this.state.bh = this.state.bh | this.state.G;
        this.state.aP = this.state.bU ^ this.state.aP;
        this.state.bd = this.state.bI & ~this.state.G;
        this.state.aA = this.state.c & ~this.state.G;
        // bk = y & ~c. bl and bB both start from bk & ~O, and bB then becomes (G & (c ^ bB)) ^ bU.
        // aR (y & ~O) absorbs bk and is then cleared wherever G is set.
        this.state.bk = this.state.y & ~this.state.c;
        this.state.bl = this.state.bk & ~this.state.O;
        this.state.bB = this.state.bk & ~this.state.O;
        this.state.bB = this.state.c ^ this.state.bB;
        this.state.bB = this.state.G & this.state.bB;
        this.state.bB = this.state.bU ^ this.state.bB;
        this.state.aR = this.state.bk ^ this.state.aR;
        this.state.aR = this.state.aR & ~this.state.G;
        // bk is widened to y | c. bl = bk ^ bl is added into aA, and bl is then rebuilt as (((O |
        // bk) ^ bI) | G) ^ bk. bk becomes O | y | c, is added into bs and bd, and is finally
        // widened by G.
        this.state.bk = this.state.y | this.state.c;
        this.state.bl = this.state.bk ^ this.state.bl;
        this.state.aA = this.state.bl ^ this.state.aA;
        this.state.bl = this.state.O | this.state.bk;
        this.state.bl = this.state.bI ^ this.state.bl;
        this.state.bl = this.state.bl | this.state.G;
        this.state.bl = this.state.bk ^ this.state.bl;
        this.state.bk = this.state.O | this.state.bk;
        this.state.bs = this.state.bk ^ this.state.bs;
        this.state.bd = this.state.bk ^ this.state.bd;
        this.state.bk = this.state.bk | this.state.G;
        // bI is reset to c & ~O. ar = (bI & ~G) ^ aK reads aK (c ^ O) before aK is replaced by y ^
        // c.
        this.state.bI = this.state.c & ~this.state.O;
        this.state.ar = this.state.bI & ~this.state.G;
        this.state.ar = this.state.aK ^ this.state.ar;
        // With aK = y ^ c, as and bP both start from O | aK, and as ends as ((O | aK) | G) ^ ((O |
        // aK) ^ c). n, which held y & ~O, absorbs aK and is added into bk, then is rebuilt as (G &
        // aK & ~O) ^ bI. ap and aL take aK by XOR and feed aR and bX. aK then becomes y ^ c ^ O
        // and is added into bg.
        this.state.aK = this.state.y ^ this.state.c;
        this.state.as = this.state.O | this.state.aK;
        this.state.as = this.state.as | this.state.G;
        this.state.bP = this.state.O | this.state.aK;
        this.state.bP = this.state.c ^ this.state.bP;
        this.state.as = this.state.bP ^ this.state.as;
        this.state.n = this.state.aK ^ this.state.n;
        this.state.bk = this.state.n ^ this.state.bk;
        this.state.n = this.state.aK & ~this.state.O;
        this.state.n = this.state.G & this.state.n;
        this.state.n = this.state.bI ^ this.state.n;
        this.state.ap = this.state.aK ^ this.state.ap;
        this.state.aR = this.state.ap ^ this.state.aR;
        this.state.aL = this.state.aK ^ this.state.aL;
        this.state.bX = this.state.aL ^ this.state.bX;
        this.state.aK = this.state.aK ^ this.state.O;
        this.state.bg = this.state.aK ^ this.state.bg;
        this.state.bj = this.state.bj & ~this.state.L;
        this.state.bj = this.state.bD ^ this.state.bj;
        this.state.bA = this.state.bj & ~this.state.bA;
        this.state.bA = this.state.bK ^ this.state.bA;
        this.state.bK = this.state.ah & this.state.bA;
        this.state.bK = this.state.s ^ this.state.bK;
        this.state.I = this.state.bK ^ this.state.I;
        // aZ = (I | aZ) ^ aH, and bC = Y & ~((bC & ~I) ^ bx). bx is then reused as A & I, and aH
        // as (A & I) & ~k.
        this.state.aZ = this.state.I | this.state.aZ;
        this.state.aZ = this.state.aH ^ this.state.aZ;
        this.state.bC = this.state.bC & ~this.state.I;
        this.state.bC = this.state.bx ^ this.state.bC;
        this.state.bC = this.state.Y & ~this.state.bC;
        this.state.bx = this.state.A & this.state.I;
        this.state.aH = this.state.bx & ~this.state.k;
        // bK = I | c and bj = bK | k. bD = bK & ~c equals I & ~c, and aK, aL and bD are each set
        // to A & ~(I & ~c). bD is then XORed with c and cleared wherever k is set. ap = k | (A &
        // ~(I | c)).
        this.state.bK = this.state.I | this.state.c;
        this.state.bj = this.state.bK | this.state.k;
        this.state.bD = this.state.bK & ~this.state.c;
        this.state.aK = this.state.A & ~this.state.bD;
        this.state.aL = this.state.A & ~this.state.bD;
        this.state.bD = this.state.A & ~this.state.bD;
        this.state.bD = this.state.c ^ this.state.bD;
        this.state.bD = this.state.bD & ~this.state.k;
        this.state.ap = this.state.A & ~this.state.bK;
        this.state.ap = this.state.k | this.state.ap;
        // bI = c & I, aL becomes (A & ~(I & ~c)) ^ (c & I), and bP = aL & ~k. cb = c & ~bI equals
        // c & ~I, and at = (A & bI) ^ bI equals bI & ~A, which is added into bj.
        this.state.bI = this.state.c & this.state.I;
        this.state.aL = this.state.bI ^ this.state.aL;
        this.state.bP = this.state.aL & ~this.state.k;
        this.state.cb = this.state.c & ~this.state.bI;
        this.state.at = this.state.A & this.state.bI;
        this.state.at = this.state.bI ^ this.state.at;
        this.state.bj = this.state.at ^ this.state.bj;
        this.state.bW = this.state.bW & ~this.state.I;
        this.state.bW = this.state.aD ^ this.state.bW;
        this.state.bW = this.state.Y & ~this.state.bW;
        this.state.bW = this.state.aZ ^ this.state.bW;
        this.state.V = this.state.bW ^ this.state.V;
        this.state.bW = this.state.V & this.state.an;
        // aX = Y & ~((aX & ~I) ^ bH). bH becomes I & ~c, and aZ = (A & bH) ^ bI. aH = (((aZ ^ aH)
        // & aI) ^ bj) & ~bb uses that aZ before aZ is narrowed to aI & aZ.
        this.state.aX = this.state.aX & ~this.state.I;
        this.state.aX = this.state.bH ^ this.state.aX;
        this.state.aX = this.state.Y & ~this.state.aX;
        this.state.bH = this.state.I & ~this.state.c;
        this.state.aZ = this.state.A & this.state.bH;
        this.state.aZ = this.state.bI ^ this.state.aZ;
        this.state.aH = this.state.aZ ^ this.state.aH;
        this.state.aH = this.state.aI & this.state.aH;
        this.state.aH = this.state.bj ^ this.state.aH;
        this.state.aH = this.state.aH & ~this.state.bb;
        this.state.aZ = this.state.aI & this.state.aZ;
        // bj is rebuilt as aI & ~(((((A & bH) ^ bK) | k) ^ aw)), where aw still holds A | c. aS =
        // (I | aS) ^ bq is added into aX, which updates v.
        this.state.bj = this.state.A & this.state.bH;
        this.state.bj = this.state.bK ^ this.state.bj;
        this.state.bj = this.state.bj | this.state.k;
        this.state.bj = this.state.aw ^ this.state.bj;
        this.state.bj = this.state.aI & ~this.state.bj;
        this.state.aS = this.state.I | this.state.aS;
        this.state.aS = this.state.bq ^ this.state.aS;
        this.state.aX = this.state.aS ^ this.state.aX;
        this.state.v = this.state.aX ^ this.state.v;
        // aS and aX both become D & ~(f ^ v), and bq = (v & ~f) ^ f equals v | f.
        this.state.aX = this.state.f ^ this.state.v;
        this.state.aS = this.state.D & ~this.state.aX;
        this.state.aX = this.state.D & ~this.state.aX;
        this.state.bq = this.state.v & ~this.state.f;
        this.state.bq = this.state.f ^ this.state.bq;
        // aw = (A & ~I) ^ bI is added into bP (aL & ~k), and bP is masked as aI & ~bP. aw is then
        // rebuilt as aI & ((((A & ~I) ^ c) & ~k) ^ aL).
        this.state.aw = this.state.A & ~this.state.I;
        this.state.aw = this.state.bI ^ this.state.aw;
        this.state.bP = this.state.aw ^ this.state.bP;
        this.state.bP = this.state.aI & ~this.state.bP;
        this.state.aw = this.state.A & ~this.state.I;
        this.state.aw = this.state.c ^ this.state.aw;
        this.state.aw = this.state.aw & ~this.state.k;
        this.state.aw = this.state.aL ^ this.state.aw;
        this.state.aw = this.state.aI & this.state.aw;
        // aL = c & ~I. bI = ((A & aL) ^ I) | k and bK = aL ^ A. aD = aI & ((k & bK) ^ bx), where
        // bx is A & I. bx is then reset to bK & ~k, and av (c & ~k) absorbs bK.
        this.state.aL = this.state.c & ~this.state.I;
        this.state.bI = this.state.A & this.state.aL;
        this.state.bI = this.state.I ^ this.state.bI;
        this.state.bI = this.state.bI | this.state.k;
        this.state.bK = this.state.aL ^ this.state.A;
        this.state.aD = this.state.k & this.state.bK;
        this.state.aD = this.state.bx ^ this.state.aD;
        this.state.aD = this.state.aI & this.state.aD;
        this.state.bx = this.state.bK & ~this.state.k;
        this.state.av = this.state.bK ^ this.state.av;
        this.state.aw = this.state.av ^ this.state.aw;
        this.state.aw = this.state.aw & ~this.state.bb;
        this.state.aL = this.state.A & this.state.aL;
        this.state.bI = this.state.aL ^ this.state.bI;
        this.state.bI = this.state.aI & this.state.bI;
        // aL = I ^ c. av = aI & ~((k & ((A & ~aL) ^ bH)) ^ at). bx becomes aL ^ (bK & ~k) and is
        // added into aD, which is widened by bb. bx is then reset to aL ^ k and added into bP and
        // then aw, which updates N.
        this.state.aL = this.state.I ^ this.state.c;
        this.state.av = this.state.A & ~this.state.aL;
        this.state.av = this.state.bH ^ this.state.av;
        this.state.av = this.state.k & this.state.av;
        this.state.av = this.state.at ^ this.state.av;
        this.state.av = this.state.aI & ~this.state.av;
        this.state.bx = this.state.aL ^ this.state.bx;
        this.state.aD = this.state.bx ^ this.state.aD;
        this.state.aD = this.state.aD | this.state.bb;
        this.state.bx = this.state.aL ^ this.state.k;
        this.state.bP = this.state.bx ^ this.state.bP;
        this.state.aw = this.state.bP ^ this.state.aw;
        this.state.N = this.state.aw ^ this.state.N;
        // The new N is combined with F, V, al, aj, x and the F/ad products. aw = (N | F) & ~V, and
        // bW = al & ~((F & ~N) ^ (V & an)). bx and bP both become V & ((N | F) ^ an).
        this.state.aw = this.state.N | this.state.F;
        this.state.aw = this.state.aw & ~this.state.V;
        this.state.bP = this.state.F & ~this.state.N;
        this.state.bW = this.state.bP ^ this.state.bW;
        this.state.bW = this.state.al & ~this.state.bW;
        this.state.bP = this.state.N | this.state.F;
        this.state.bP = this.state.an ^ this.state.bP;
        this.state.bx = this.state.bP & this.state.V;
        this.state.bP = this.state.bP & this.state.V;
        // at = (N | F) ^ bV, with bV = F & ad, gives bH = V & ~at. bG (F ^ ad) becomes (N | bG) ^
        // F. by = (aj & ~N) ^ aj equals aj & N, and ce and aQ take by & ~F and by & ~x.
        this.state.at = this.state.N | this.state.F;
        this.state.at = this.state.bV ^ this.state.at;
        this.state.bH = this.state.V & ~this.state.at;
        this.state.bG = this.state.N | this.state.bG;
        this.state.bG = this.state.F ^ this.state.bG;
        this.state.by = this.state.aj & ~this.state.N;
        this.state.by = this.state.aj ^ this.state.by;
        this.state.ce = this.state.by & ~this.state.F;
        this.state.aQ = this.state.by & ~this.state.x;
        // aq = (an & ~N) ^ aT is added into bP, which is masked as al & ~bP. aq is then reused as
        // (N | aj) ^ aj, which equals N & ~aj, and ay and aq both take that value ANDed with F.
        this.state.aq = this.state.an & ~this.state.N;
        this.state.aq = this.state.aT ^ this.state.aq;
        this.state.bP = this.state.aq ^ this.state.bP;
        this.state.bP = this.state.al & ~this.state.bP;
        this.state.aq = this.state.N | this.state.aj;
        this.state.aq = this.state.aj ^ this.state.aq;
        this.state.ay = this.state.aq & this.state.F;
        this.state.aq = this.state.aq & this.state.F;
        // am = N | bL, with bL = ad & ~F. aC = (V | am) ^ at is added into bW, and bx = al & ~(am
        // ^ bx). bL is widened to N | bL, XORed with an and added into bH.
        this.state.am = this.state.N | this.state.bL;
        this.state.aC = this.state.V | this.state.am;
        this.state.aC = this.state.at ^ this.state.aC;
        this.state.bW = this.state.aC ^ this.state.bW;
        this.state.bx = this.state.am ^ this.state.bx;
        this.state.bx = this.state.al & ~this.state.bx;
        this.state.bL = this.state.N | this.state.bL;
        this.state.bL = this.state.an ^ this.state.bL;
        this.state.bH = this.state.bL ^ this.state.bH;
        // am is rebuilt as al & (((((F & ~N) ^ bM) & ~V)) ^ bL), with bM = ad & ~F. aC = (az & ~N)
        // ^ ad, where az = F & ~ad, is added into aw and then bP; aw is then reused as az & ~N.
        this.state.am = this.state.F & ~this.state.N;
        this.state.am = this.state.bM ^ this.state.am;
        this.state.am = this.state.am & ~this.state.V;
        this.state.am = this.state.bL ^ this.state.am;
        this.state.am = this.state.al & this.state.am;
        this.state.aC = this.state.az & ~this.state.N;
        this.state.aC = this.state.ad ^ this.state.aC;
        this.state.aw = this.state.aC ^ this.state.aw;
        this.state.bP = this.state.aw ^ this.state.bP;
        this.state.aw = this.state.az & ~this.state.N;
        // at = x | (F & ~(N | aj)) and bu = N | an. ae = (V & ~((N | aT) ^ bV)) ^ bu is added into
        // am. an becomes (an ^ N) & V, is XORed with the recomputed ae, and is masked by al.
        this.state.at = this.state.N | this.state.aj;
        this.state.at = this.state.F & ~this.state.at;
        this.state.at = this.state.x | this.state.at;
        this.state.bu = this.state.N | this.state.an;
        this.state.ae = this.state.N | this.state.aT;
        this.state.ae = this.state.bV ^ this.state.ae;
        this.state.ae = this.state.V & ~this.state.ae;
        this.state.ae = this.state.bu ^ this.state.ae;
        this.state.am = this.state.ae ^ this.state.am;
        this.state.an = this.state.an ^ this.state.N;
        this.state.an = this.state.an & this.state.V;
        // ae is recomputed as (N | aT) ^ aT, which equals N & ~aT. With N = 1010 and aT = 0110 the
        // OR is 1110 and the XOR gives 1000. bu = (ae & ~V) ^ bL is then added into bx.
        this.state.ae = this.state.N | this.state.aT;
        this.state.ae = this.state.aT ^ this.state.ae;
        this.state.an = this.state.ae ^ this.state.an;
        this.state.an = this.state.al & this.state.an;
        this.state.bu = this.state.ae & ~this.state.V;
        this.state.bu = this.state.bL ^ this.state.bu;
        this.state.bx = this.state.bu ^ this.state.bx;
        // az is narrowed to az & ~N and XORed with bV, and bV becomes (V & ~az) ^ bG. bG is reset
        // to (V & ~(N | ad)) ^ aC, added into an, and then reused as N | aj.
        this.state.az = this.state.az & ~this.state.N;
        this.state.az = this.state.bV ^ this.state.az;
        this.state.bV = this.state.V & ~this.state.az;
        this.state.bV = this.state.bG ^ this.state.bV;
        this.state.bG = this.state.N | this.state.ad;
        this.state.bG = this.state.V & ~this.state.bG;
        this.state.bG = this.state.aC ^ this.state.bG;
        this.state.an = this.state.bG ^ this.state.an;
        this.state.bG = this.state.N | this.state.aj;
        // aC = (al & ~((V & ~N) ^ aw)) ^ bV, where aw holds az & ~N. bV is then reused as aj ^ N
        // and added into ce (by & ~F), and ce is widened by x.
        this.state.aC = this.state.V & ~this.state.N;
        this.state.aC = this.state.aw ^ this.state.aC;
        this.state.aC = this.state.al & ~this.state.aC;
        this.state.aC = this.state.bV ^ this.state.aC;
        this.state.bV = this.state.aj ^ this.state.N;
        this.state.ce = this.state.bV ^ this.state.ce;
        this.state.ce = this.state.x | this.state.ce;
        // aT = (al & ~((((aT ^ N) & V) ^ ae))) ^ bH. bH is rebuilt as al & ((V & ~(bM ^ N)) ^ az),
        // then XORed with V & ~((bM & ~N) ^ F). bM is finally reset to x | ((F | (aj & ~N)) ^ bV).
        this.state.aT = this.state.aT ^ this.state.N;
        this.state.aT = this.state.aT & this.state.V;
        this.state.aT = this.state.ae ^ this.state.aT;
        this.state.aT = this.state.al & ~this.state.aT;
        this.state.aT = this.state.bH ^ this.state.aT;
        this.state.bH = this.state.bM ^ this.state.N;
        this.state.bH = this.state.V & ~this.state.bH;
        this.state.bH = this.state.az ^ this.state.bH;
        this.state.bH = this.state.al & this.state.bH;
        this.state.bM = this.state.bM & ~this.state.N;
        this.state.bM = this.state.F ^ this.state.bM;
        this.state.bM = this.state.V & ~this.state.bM;
        this.state.bH = this.state.bM ^ this.state.bH;
        this.state.bM = this.state.aj & ~this.state.N;
        this.state.bM = this.state.F | this.state.bM;
        this.state.bM = this.state.bV ^ this.state.bM;
        this.state.bM = this.state.x | this.state.bM;
        // aK (A & ~(I & ~c)) absorbs aL (I ^ c) and flows through ap into bj. ap is reset to (k &
        // aL) ^ bK and added into bI and then aD, which updates R.
        this.state.aK = this.state.aL ^ this.state.aK;
        this.state.ap = this.state.aK ^ this.state.ap;
        this.state.bj = this.state.ap ^ this.state.bj;
        this.state.ap = this.state.k & this.state.aL;
        this.state.ap = this.state.bK ^ this.state.ap;
        this.state.bI = this.state.ap ^ this.state.bI;
        this.state.aD = this.state.bI ^ this.state.aD;
        this.state.R = this.state.aD ^ this.state.R;
        // From here the terms combine R with the f/Z products (bo = f ^ Z, bF = f | Z, cd = bz = f
        // & ~Z, bi = f & Z, ci = Z & ~f), none of which changed since they were set, and with br,
        // J and B. aD = bF & ~R, bI = ((f | Z) & ~R) ^ cd, and ap = br & bI.
        this.state.aD = this.state.bF & ~this.state.R;
        this.state.bI = this.state.bF & ~this.state.R;
        this.state.bI = this.state.cd ^ this.state.bI;
        this.state.ap = this.state.br & this.state.bI;
        // bK = br & bi & ~R, aK = J & ~((bz & ~R) ^ ci), az = br & ((R | f) ^ Z), and ae = (f &
        // ~R) ^ Z.
        this.state.bK = this.state.bi & ~this.state.R;
        this.state.bK = this.state.br & this.state.bK;
        this.state.aK = this.state.bz & ~this.state.R;
        this.state.aK = this.state.ci ^ this.state.aK;
        this.state.aK = this.state.J & ~this.state.aK;
        this.state.az = this.state.R | this.state.f;
        this.state.az = this.state.Z ^ this.state.az;
        this.state.az = this.state.br & this.state.az;
        this.state.ae = this.state.f & ~this.state.R;
        this.state.ae = this.state.Z ^ this.state.ae;
        // aw = J & ~((br & ((f & ~R) ^ bF)) ^ (f & ~R) ^ cd). bu is then reused as R | bi, and bL
        // = br & ~bu.
        this.state.aw = this.state.f & ~this.state.R;
        this.state.aw = this.state.bF ^ this.state.aw;
        this.state.aw = this.state.br & this.state.aw;
        this.state.bu = this.state.f & ~this.state.R;
        this.state.bu = this.state.cd ^ this.state.bu;
        this.state.aw = this.state.bu ^ this.state.aw;
        this.state.aw = this.state.J & ~this.state.aw;
        this.state.bu = this.state.R | this.state.bi;
        this.state.bL = this.state.br & ~this.state.bu;
        // ba = bz ^ R is added into bK, and ba is then rebuilt as ((((bF & ~R) ^ f) | br)) ^ ae.
        // bJ = (J & ~((br & (bo ^ R)) ^ aD)) ^ ba.
        this.state.ba = this.state.bz ^ this.state.R;
        this.state.bK = this.state.ba ^ this.state.bK;
        this.state.ba = this.state.bF & ~this.state.R;
        this.state.ba = this.state.f ^ this.state.ba;
        this.state.ba = this.state.ba | this.state.br;
        this.state.ba = this.state.ae ^ this.state.ba;
        this.state.bJ = this.state.bo ^ this.state.R;
        this.state.bJ = this.state.br & this.state.bJ;
        this.state.bJ = this.state.aD ^ this.state.bJ;
        this.state.bJ = this.state.J & ~this.state.bJ;
        this.state.bJ = this.state.ba ^ this.state.bJ;
        // ba is reused for (br & (R | bo)) ^ bI, which is added into aK, and then for br & ~((f &
        // ~R) ^ bo). bz becomes (bz & ~R) ^ bF.
        this.state.ba = this.state.R | this.state.bo;
        this.state.ba = this.state.br & this.state.ba;
        this.state.ba = this.state.bI ^ this.state.ba;
        this.state.aK = this.state.ba ^ this.state.aK;
        this.state.ba = this.state.f & ~this.state.R;
        this.state.ba = this.state.bo ^ this.state.ba;
        this.state.ba = this.state.br & ~this.state.ba;
        this.state.bz = this.state.bz & ~this.state.R;
        this.state.bz = this.state.bF ^ this.state.bz;
        // bF = B & ~((J & ((((R | f) ^ bi) | br) ^ bu)) ^ bK). cd becomes (R | cd) ^ bi and is
        // added into ap.
        this.state.bF = this.state.R | this.state.f;
        this.state.bF = this.state.bi ^ this.state.bF;
        this.state.bF = this.state.bF | this.state.br;
        this.state.bF = this.state.bu ^ this.state.bF;
        this.state.bF = this.state.J & this.state.bF;
        this.state.bF = this.state.bK ^ this.state.bF;
        this.state.bF = this.state.B & ~this.state.bF;
        this.state.cd = this.state.R | this.state.cd;
        this.state.cd = this.state.bi ^ this.state.cd;
        this.state.ap = this.state.cd ^ this.state.ap;
        // cd = ci ^ R gives bK = (br & cd) ^ ae and ae = cd ^ br. aw absorbs ae and is added into
        // bF, which is XORed with aI. cd is then reset to B & ~(((J & ((br & ~cd) ^ bz))) ^ ci).
        this.state.cd = this.state.ci ^ this.state.R;
        this.state.bK = this.state.br & this.state.cd;
        this.state.bK = this.state.ae ^ this.state.bK;
        this.state.ae = this.state.cd ^ this.state.br;
        this.state.aw = this.state.ae ^ this.state.aw;
        this.state.bF = this.state.aw ^ this.state.bF;
        this.state.bF = this.state.bF ^ this.state.aI;
        this.state.cd = this.state.br & ~this.state.cd;
        this.state.cd = this.state.bz ^ this.state.cd;
        this.state.cd = this.state.J & this.state.cd;
        this.state.cd = this.state.ci ^ this.state.cd;
        this.state.cd = this.state.B & ~this.state.cd;
        // (f & ~R) ^ f equals f & R, so ci now holds f & R. ba = (J & ~(ci ^ ba)) ^ ap is added
        // into cd, which updates U.
        this.state.ci = this.state.f & ~this.state.R;
        this.state.ci = this.state.f ^ this.state.ci;
        this.state.ba = this.state.ci ^ this.state.ba;
        this.state.ba = this.state.J & ~this.state.ba;
        this.state.ba = this.state.ap ^ this.state.ba;
        this.state.cd = this.state.ba ^ this.state.cd;
        this.state.U = this.state.cd ^ this.state.U;
        // cd = (R | Z) ^ bi. az becomes ((((J & ~(cd ^ az)) ^ bK) & B)) ^ bJ and updates g.
        this.state.cd = this.state.R | this.state.Z;
        this.state.cd = this.state.bi ^ this.state.cd;
        this.state.az = this.state.cd ^ this.state.az;
        this.state.az = this.state.J & ~this.state.az;
        this.state.az = this.state.bK ^ this.state.az;
        this.state.az = this.state.az & this.state.B;
        this.state.az = this.state.bJ ^ this.state.az;
        this.state.g = this.state.az ^ this.state.g;
        // az = R | f is added into bL. bo = (B & ((J & (bo & ~R)) ^ bL)) ^ aK, and it updates u.
        this.state.az = this.state.R | this.state.f;
        this.state.bL = this.state.az ^ this.state.bL;
        this.state.bo = this.state.bo & ~this.state.R;
        this.state.bo = this.state.J & this.state.bo;
        this.state.bo = this.state.bL ^ this.state.bo;
        this.state.bo = this.state.B & this.state.bo;
        this.state.bo = this.state.aK ^ this.state.bo;
        this.state.u = this.state.bo ^ this.state.u;
        // aL (I ^ c) is narrowed to A & aL and XORed with cb (c & ~I). aZ absorbs the result, is
        // widened by bb, XORed with bj and updates T.
        this.state.aL = this.state.A & this.state.aL;
        this.state.aL = this.state.cb ^ this.state.aL;
        this.state.aZ = this.state.aL ^ this.state.aZ;
        this.state.aZ = this.state.bb | this.state.aZ;
        this.state.aZ = this.state.bj ^ this.state.aZ;
        this.state.T = this.state.aZ ^ this.state.T;
        // Products of T with D and ab close the sequence: aZ = T | D, bj = (ab | aZ) ^ D, aL = (ab
        // | T) ^ T, which equals ab & ~T, and cb = T & ~ab.
        this.state.aZ = this.state.T | this.state.D;
        this.state.bj = this.state.ab | this.state.aZ;
        this.state.bj = this.state.D ^ this.state.bj;
        this.state.aL = this.state.ab | this.state.T;
        this.state.aL = this.state.T ^ this.state.aL;
        this.state.cb = this.state.T & ~this.state.ab;
    }

    /**
     * Final reference to the object changed by processBlock. The reference cannot be reassigned
     * after construction, but processBlock rewrites the object's fields on each call.
     */
    final CipherState state;
}
