package unnamed;

/** One block step over a shared CipherState. */
interface BlockTransform {
    void processBlock(byte[] input, byte[] output);
}
