package unnamed;

import android.bluetooth.BluetoothSocket;

import com.bradelio.cadastral.demo.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Owns one connected Bluetooth socket. The run loop reads what arrives into a queue and reports
 * the link dropping to the owner; reads and writes go through the other methods.
 */
class BluetoothIoThread extends Thread {
	final BluetoothService owner;// 声明BluetoothService公用的蓝牙服务
	
	private final BluetoothSocket socket;// 蓝牙服务的套接字
	private final InputStream inputStream;// 输入流
	private final OutputStream outputStream;// 输出流
	private final LinkedBlockingQueue<Integer> received = new LinkedBlockingQueue<Integer>();

	public BluetoothIoThread(BluetoothService serv,BluetoothSocket conSocket) {
		owner=serv;
		socket = conSocket;
		InputStream inTemp = null;
		OutputStream outTemp = null;

		try {
			inTemp = socket.getInputStream();
			outTemp = socket.getOutputStream();
		} catch (IOException e) {
		}

		// If the socket could not supply its streams, these stay null.
		inputStream = inTemp;
		outputStream = outTemp;
	}
	
	public void close(){
		try {
			socket.close();
		} catch (IOException e) {
		}
	}
	
	public void write(byte[] buffer){
		try {
			outputStream.write(buffer);
		} catch (IOException e) {
			owner.onConnectionLost();
		}
	}
	
	public int available() {
		return received.size();
	}
	
	/**
	 * Nikon frames get one checksum byte: "AB" sums to 65+66=131, 131%64=3, 3+32=35 ('#'). Other
	 * makers get the XOR as three decimal digits plus ETX: 65^66=3 gives "003" and 0x03, six bytes
	 * in all.
	 */
	public static byte[] frame(int bradeLio, byte[] byteBuffer){

		if(bradeLio== MainActivity.TOTAL_STATION_NIKON){// If Nikon total station then
		
		/*
		 * Nikon checksum: the sum of the command bytes modulo 64, plus 32,
		 * appended as one extra byte
		 */
		
		int sum=0; // A variable that will hold the sum of the ascii code values
		
		// Java bytes are signed, so a byte above 0x7F adds a negative value.
		for (byte b : byteBuffer){ // For each byte in the bytebuffer array
			sum+=b; // Add it's ascii code to the sum
		}
		
		byte[] arr=new byte[byteBuffer.length+1]; // Declare a new array with length of our bytearray + 1 
		
		System.arraycopy(byteBuffer, 0, arr, 0, byteBuffer.length); // copy the array info to the new array
		
		arr[byteBuffer.length]= (byte) ((sum % 64) + 32); // add the checksum to the end of the array
		
		return arr; // return the nikon frame
		}else{
			int xor = 0;
			for (byte b : byteBuffer){
				xor^=b;
			}
			
			// XOR checksum as three decimal digits, followed by ETX
			byte[] fcs = String.format("%03d", xor).getBytes();
			
			// Four extra bytes are three checksum digits and the ETX. For ASCII input the XOR
			// stays within 0..127, so it always fits three digits.
			byte[] arr=new byte[byteBuffer.length+4];
			System.arraycopy(byteBuffer, 0, arr, 0, byteBuffer.length);
			
			System.arraycopy(fcs, 0, arr, byteBuffer.length, 3);
			arr[byteBuffer.length + 3] = 0x03;	
		
			return arr;
		}		
	}
	
	/**
	 * Returns the next received byte as 0..255, or -1 when none is waiting.
	 */
	public int read() {
		Integer buffer = received.poll();
	    return buffer == null ? -1 : buffer;
	}
	
	public void disconnect(){
		/* We'll write a 0xFF and disconnect here */
		try {
			// write(int) sends only the low 8 bits, so -1 goes out as one 0xFF byte before the
			// socket closes.
			outputStream.write(-1); // write -1
			socket.close(); // close socket
		} catch (IOException e) {
			close();
		}		
	}
	
	@Override
	public void run(){
		// Keep reading the stream until it ends or fails
		byte[] buffer=new byte[1];
		
		// The loop ends only when the stream ends or a read throws, and then it reports the lost
		// connection exactly once.
		while(true){
			try
				{
					if (inputStream.read(buffer,0,1) < 0) throw new IOException("end of stream");
					received.add(buffer[0] & 0xFF);
			    } catch (IOException e) {					
					owner.onConnectionLost();//IO exception occured, connection lost
			        break;
			    }
		}
	}
}
