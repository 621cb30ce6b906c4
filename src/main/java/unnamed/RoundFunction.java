package unnamed;

/**
 * One round of a bitsliced network, applied in place to the CipherState its implementation holds.
 */
interface RoundFunction {
    /**
     * Works through the CipherState its implementation holds, not only through these arrays.
     */
    void transform(byte[] input, byte[] output);
}
